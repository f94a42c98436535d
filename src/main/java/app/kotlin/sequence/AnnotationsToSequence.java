/*
 * A singleton one-argument function that turns an Annotations value into a Kotlin Sequence over
 * its elements; the sequence is lazy and asks the annotations for a new iterator each time it is
 * iterated.
 */
package app.kotlin.sequence;

import kotlin.collections.CollectionsKt___CollectionsKt$asSequence$$inlined$Sequence$1;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

public final class AnnotationsToSequence implements Function1 {
    public static final AnnotationsToSequence INSTANCE = new AnnotationsToSequence();

    public AnnotationsToSequence() {
    }

    @Override
    public final Object invoke(Object o) {
        Annotations annotations = (Annotations) o;
        return new CollectionsKt___CollectionsKt$asSequence$$inlined$Sequence$1(annotations);
    }
}
