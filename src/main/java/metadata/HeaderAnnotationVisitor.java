/*
 * Annotation argument visitor that copies selected header arguments, matched by the string from
 * name.b(), into the shared ReadKotlinClassHeaderAnnotationVisitor. Scalars named "version" and
 * "multifileClassName" are written directly. Arrays named "data", "filePartClassNames" or
 * "strings" are handed to dedicated array visitors built around this one. Enums, class literals
 * and nested annotations are ignored.
 */
package metadata;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.ReadKotlinClassHeaderAnnotationVisitor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

public final class HeaderAnnotationVisitor implements KotlinJvmBinaryClass.AnnotationArgumentVisitor {
    public final ReadKotlinClassHeaderAnnotationVisitor header;

    public HeaderAnnotationVisitor(final ReadKotlinClassHeaderAnnotationVisitor header) {
        this.header = header;
    }

    @Override
    public final void visitEnd() {
    }

    @Override
    public final KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(final ClassId classId, final Name name) {
        return null;
    }

    @Override
    public final void visitEnum(final Name name, final ClassId classId, final Name name2) {
    }

    @Override
    public final void visitClassLiteral(final Name name, final ClassLiteralValue classLiteralValue) {
    }

    @Override
    public final void visit(final Object o, final Name name) {
        final String b = name.b();
        if ("version".equals(b)) {
            // A version value that is not an int array is skipped, leaving header.a as it was.
            if (o instanceof int[]) {
                this.header.a = (int[]) o;
            }
        } else if ("multifileClassName".equals(b)) {
            String b2;
            // Unlike version, a non-String value here still writes: it stores null into header.b
            // over any earlier value.
            if (o instanceof String) {
                b2 = (String) o;
            } else {
                b2 = null;
            }
            this.header.b = b2;
        }
    }

    @Override
    public final KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor visitArray(final Name name) {
        String b = name.b();
        // "data" and "filePartClassNames" share one visitor type; any unmatched name returns null.
        if ("data".equals(b) || "filePartClassNames".equals(b)) {
            return new HeaderDataArrayVisitor(this);
        }
        if ("strings".equals(b)) {
            return new HeaderStringsArrayVisitor(this);
        }
        return null;
    }
}
