/*
 * Annotation argument visitor that ignores every argument except an array whose name string equals
 * "b". For that array it returns a DataAnnotationArrayVisitor built around this visitor. Scalar,
 * enum, class-literal and nested-annotation arguments are dropped, and visitEnd does nothing.
 */
package metadata;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.ReadKotlinClassHeaderAnnotationVisitor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

public final class DataAnnotationVisitor implements KotlinJvmBinaryClass.AnnotationArgumentVisitor {
    public final ReadKotlinClassHeaderAnnotationVisitor header;

    public DataAnnotationVisitor(final ReadKotlinClassHeaderAnnotationVisitor header) {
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
    }

    @Override
    public final KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor visitArray(final Name name) {
        // The comparison uses the string from name.b(); every other array name returns null, so no
        // array visitor is offered for it.
        if ("b".equals(name.b())) {
            return new DataAnnotationArrayVisitor(this);
        }
        return null;
    }
}
