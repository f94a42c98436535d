/*
 * Lazily produces, for a Kotlin package, either a b_2 built on that package (kind 0) or the result
 * of ReflectKotlinClass.Factory.a applied to its b field (any other kind).
 */
package app.reflect;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KPackageImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;

public final class ReflectLazyFactory implements Function0 {
    /**
     * Only 0 selects b_2; every other value, negatives included, uses the factory.
     */
    public final int kind;
    public final KPackageImpl kotlinPackage;

    public ReflectLazyFactory(final KPackageImpl kotlinPackage, final int index) {
        kind = index;
        this.kotlinPackage = kotlinPackage;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                int i;
                i = KPackageImpl.d;
                return new kotlin.reflect.jvm.internal.b_2(kotlinPackage);
            default:
                return ReflectKotlinClass.Factory.a(kotlinPackage.b);
        }
    }
}
