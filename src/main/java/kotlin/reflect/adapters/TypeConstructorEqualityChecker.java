/*
 * Supplies type-constructor equality for KotlinTypeChecker by calling equals on the first
 * constructor with the second. A null argument is rejected with IllegalArgumentException before
 * that call is made.
 */
package kotlin.reflect.adapters;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;

public final class TypeConstructorEqualityChecker implements KotlinTypeChecker.TypeConstructorEquality {
    @Override
    public final boolean a(TypeConstructor typeConstructor, TypeConstructor typeConstructor2) {
        // reportNull always throws, so neither a null first nor a null second argument reaches the
        // equals call.
        if (typeConstructor == null) {
            reportNull(0);
        }
        if (typeConstructor2 == null) {
            reportNull(1);
        }
        return typeConstructor.equals(typeConstructor2);
    }

    /** Reports a null argument passed to a @NotNull parameter. */
    public static void reportNull(int i) {
        // Index 1 names parameter b and any other index names a. The message cites
        // OverridingUtil$1.equals as the method.
        String format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", i != 1 ? "a" : "b", "kotlin/reflect/jvm/internal/impl/resolve/OverridingUtil$1", "equals");
        throw new IllegalArgumentException(format);
    }
}
