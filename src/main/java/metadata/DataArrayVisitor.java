/*
 * Receives the collected strings of one array argument and stores them in header.a.d.
 */
package metadata;

import errors.CoroutineErrors;

public final class DataArrayVisitor extends StringArrayVisitor {
    public final kotlin.reflect.jvm.internal.impl.load.kotlin.header.a_2 header;

    public DataArrayVisitor(final kotlin.reflect.jvm.internal.impl.load.kotlin.header.a_2 header) {
        super();
        this.header = header;
    }

    @Override
    public final void onStrings(final String[] result) {
        // The base visitEnd always passes a non-null array, possibly empty; the null branch covers
        // direct calls and reports through CoroutineErrors.fail.
        if (result != null) {
            this.header.a.d = result;
            return;
        }
        CoroutineErrors.fail("Argument for @NotNull parameter 'result' of kotlin/reflect/jvm/internal/impl/load/kotlin/header/ReadKotlinClassHeaderAnnotationVisitor$KotlinMetadataArgumentVisitor$1.visitEnd must not be null");
    }
}
