/*
 * A final subclass of ClassConstructorDescriptorImpl that adds no behaviour of its own; all
 * descriptor logic comes from the superclass.
 */
package kotlin.reflect.adapters;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassConstructorDescriptorImpl;

public final class SimpleClassConstructorDescriptor extends ClassConstructorDescriptorImpl {
    /**
     * Passes the class descriptor, the constructor descriptor, the annotations, the boolean, the
     * kind and the source element to the superclass unchanged and in the same order.
     */
    public SimpleClassConstructorDescriptor(ClassDescriptor classDescriptor, ConstructorDescriptor constructorDescriptor, Annotations annotations, boolean z, CallableMemberDescriptor.Kind kind, SourceElement sourceElement) {
        super(classDescriptor, constructorDescriptor, annotations, z, kind, sourceElement);
    }
}
