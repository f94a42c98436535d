/*
 * Lazily resolves one indexed item from a source whose meaning depends on kind. Kind 0 takes a
 * supplier of a Kotlin type and returns the Java type of its type argument at that index. Kind 1
 * reads that entry from a list of parameter descriptors, and other kinds read it from a callable
 * member's g() list.
 */
package app.reflect;

import app.util.ThrowHelper;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ParameterDescriptor;
import kotlin.reflect.jvm.internal.types.AbstractKType;

public final class TypeArgumentResolver implements Function0 {
    /**
     * A Function0, a List or a CallableMemberDescriptor, depending on kind; a mismatch throws
     * ClassCastException in invoke.
     */
    public final Object source;
    public final int index;
    public final int kind;

    public TypeArgumentResolver(final int index, final int kind, final Object source) {
        this.kind = kind;
        this.source = source;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The supplier is called again on each invoke, and its result is not cached here.
                final AbstractKType type = (AbstractKType) ((Function0) source).invoke();
                // Lazy values are computed only on getValue, and only the ParameterizedType branch
                // calls it, so the other branches never build the argument list.
                Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DiffUtils(type, 2));
                Type javaType = type.h();
                // A raw Class gives its component type when it is an array, and Object otherwise,
                // whatever the index. For example, String[] gives String, and a plain List class
                // gives Object.
                if (javaType instanceof Class) {
                    Class klass = (Class) javaType;
                    if (klass.isArray()) {
                        Class componentType = klass.getComponentType();
                        componentType.getClass();
                        return componentType;
                    }
                    Class c = Object.class;
                    c.getClass();
                    return c;
                } else if (javaType instanceof GenericArrayType) {
                    // A generic array has one argument, so only index 0 is answered; any other
                    // index goes to ThrowHelper and then reaches the null return.
                    if (index == 0) {
                        GenericArrayType arrayType = (GenericArrayType) javaType;
                        javaType = arrayType.getGenericComponentType();
                        javaType.getClass();
                        return javaType;
                    }
                    ThrowHelper.failWith(type, "Array type has been queried for a non-0th argument: ");
                } else if (javaType instanceof ParameterizedType) {
                    // The index must fall inside the lazy list, otherwise List.get throws
                    // IndexOutOfBoundsException.
                    javaType = (Type) ((List) lazy.getValue()).get(index);
                    if (javaType instanceof WildcardType) {
                        // Prefer the lower bound, fall back to the first upper bound.
                        WildcardType wildcardType = (WildcardType) javaType;
                        Type[] lowerBounds = wildcardType.getLowerBounds();
                        lowerBounds.getClass();
                        // For "? super Integer" this gives Integer. For "? extends Number", which
                        // has no lower bound, the upper bound Number is used, and a bare "?" gives
                        // Object.
                        javaType = (Type) ArraysKt.firstOrNull(lowerBounds);
                        if (javaType == null) {
                            Type[] upperBounds = wildcardType.getUpperBounds();
                            upperBounds.getClass();
                            javaType = (Type) ArraysKt.first(upperBounds);
                        }
                        javaType.getClass();
                        return javaType;
                    }
                    return javaType;
                } else {
                    // Any other Type, such as a type variable, is rejected through ThrowHelper.
                    ThrowHelper.failWith(type, "Non-generic type has been queried for arguments: ");
                }
                return null;
            case 1:
                // Plain list lookup, where a bad index throws from List.get.
                return (ParameterDescriptor) ((List) source).get(index);
            default:
                final CallableDescriptor descriptor = (CallableMemberDescriptor) source;
                // A null entry throws at getClass before the cast.
                final Object param = descriptor.g().get(index);
                param.getClass();
                return (ParameterDescriptor) param;
        }
    }
}
