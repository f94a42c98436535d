/*
 * Collects the String elements of one annotation array argument. When the array ends, it passes
 * them as a String[] to onStrings for a subclass to store.
 */
package metadata;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

public abstract class StringArrayVisitor implements KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor {
    public final ArrayList<String> values = new ArrayList<String>();

    @Override
    public final void visitEnd() {
        final ArrayList<String> values = this.values;
        final CharSequence[] types = new String[0];
        // The zero-length array only supplies the element type, and toArray allocates one of the
        // right size. An empty argument therefore yields an empty array, never null, and because
        // the array really is a String[], the cast holds.
        this.onStrings(values.toArray((String[])types));
    }

    @Override
    public final KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(final ClassId classId) {
        return null;
    }

    @Override
    public final void visit(final Object o) {
        if (o instanceof String) {
            this.values.add((String) o);
        }
    }

    @Override
    public final void visitEnum(final ClassId classId, final Name name) {
    }

    @Override
    public final void visitClassLiteral(final ClassLiteralValue classLiteralValue) {
    }

    public abstract void onStrings(final String[] result);
}
