/*
 * Maps values through a descriptor-bound Function1 whose behaviour is chosen by the mode fixed at
 * construction. Mode 0 turns each element of descriptor.o() into a KTypeParameterImpl owned by the
 * MutableCollectionKClass argument. Mode 1 wraps each element of descriptor.h().b() in a
 * DescriptorKType. Every other mode, including the 2 set by the four-argument constructor, passes
 * the descriptor's ClassId to a KotlinTypeRefiner and returns null. The descriptor is the only
 * state the branches share, and it is never reassigned.
 */
package kotlin.internal.reflect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.KTypeParameterImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawSubstitution;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.types.DescriptorKType;
import kotlin.reflect.jvm.internal.types.MutableCollectionKClass;

public final class ClassDescriptorMapper implements Function1 {
    public final int mode;
    public final ClassDescriptor descriptor;

    /**
     * Any mode other than 0 or 1 falls through to the refiner branch, so mode 5, for example,
     * behaves like mode 2.
     */
    public ClassDescriptorMapper(ClassDescriptor classDescriptor, int i) {
        this.mode = i;
        this.descriptor = classDescriptor;
    }

    // Only the descriptor is kept; the other arguments are not used by this mode.
    public ClassDescriptorMapper(ClassDescriptor classDescriptor, RawSubstitution rawSubstitution, SimpleType simpleType, JavaTypeAttributes javaTypeAttributes) {
        this.mode = 2;
        this.descriptor = classDescriptor;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // An argument of the wrong type fails here with ClassCastException, and the
                // getClass call below throws NullPointerException for a null argument.
                MutableCollectionKClass mutableCollectionKClass = (MutableCollectionKClass) obj;
                KProperty[] kPropertyArr = DescriptorKType.f;
                mutableCollectionKClass.getClass();
                List typeParameters = this.descriptor.o();
                typeParameters.getClass();
                Iterable<TypeParameterDescriptor> iterable = (Iterable) typeParameters;
                // Pre-sizes the result to the source's size when the source is a Collection, or to
                // 10 otherwise, and an empty source yields an empty list.
                Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (TypeParameterDescriptor typeParameter : iterable) {
                    // A null element throws NullPointerException, and the results keep the source
                    // order, one per element.
                    arrayList.add(new KTypeParameterImpl(mutableCollectionKClass, Objects.requireNonNull(typeParameter)));
                }
                return arrayList;
            case 1:
                MutableCollectionKClass mutableCollectionKClass2 = (MutableCollectionKClass) obj;
                KProperty[] kPropertyArr2 = DescriptorKType.f;
                mutableCollectionKClass2.getClass();
                Collection types = this.descriptor.h().b();
                types.getClass();
                Iterable<KotlinType> iterable2 = (Iterable) types;
                Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                for (KotlinType kotlinType : iterable2) {
                    arrayList2.add(new DescriptorKType(kotlinType, 0));
                }
                return arrayList2;
            default:
                KotlinTypeRefiner kotlinTypeRefiner = (KotlinTypeRefiner) obj;
                JavaTypeAttributes javaTypeAttributes = RawSubstitution.d;
                kotlinTypeRefiner.getClass();
                ClassId classId = DescriptorUtilsKt.f(this.descriptor);
                // When no ClassId is found the refiner is not called, and the branch returns null
                // either way.
                if (classId != null) {
                    kotlinTypeRefiner.b(classId);
                }
                return null;
        }
    }
}
