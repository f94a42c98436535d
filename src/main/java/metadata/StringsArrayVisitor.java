/*
 * Receives the collected strings of one array argument and stores them in header.a.e. It mirrors
 * DataArrayVisitor except for the target field.
 */
package metadata;

import errors.CoroutineErrors;

public final class StringsArrayVisitor extends StringArrayVisitor {
    public final kotlin.reflect.jvm.internal.impl.load.kotlin.header.a_2 header;

    public StringsArrayVisitor(final kotlin.reflect.jvm.internal.impl.load.kotlin.header.a_2 header) {
        super();
        this.header = header;
    }

    @Override
    public final void onStrings(final String[] result) {
        // A null result goes to CoroutineErrors.fail instead of being stored; the base visitEnd
        // never passes null.
        if (result != null) {
            this.header.a.e = result;
            return;
        }
        CoroutineErrors.fail("Argument for @NotNull parameter 'result' of kotlin/reflect/jvm/internal/impl/load/kotlin/header/ReadKotlinClassHeaderAnnotationVisitor$KotlinMetadataArgumentVisitor$2.visitEnd must not be null");
    }
}
