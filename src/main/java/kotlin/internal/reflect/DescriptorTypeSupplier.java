/*
 * Supplies a value for the bound DescriptorKType: mode 0 computes G from its b field, and other
 * modes return the DescriptorKType itself.
 */
package kotlin.internal.reflect;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.types.DescriptorKType;

public final class DescriptorTypeSupplier implements Function0 {
    public final int mode;
    public final DescriptorKType type;

    public DescriptorTypeSupplier(DescriptorKType descriptorKType, int i) {
        this.mode = i;
        this.type = descriptorKType;
    }

    @Override
    public final Object invoke() {
        DescriptorKType descriptorKType = this.type;
        switch (this.mode) {
            case 0:
                // Nothing is cached here, so G runs again on each invoke.
                return descriptorKType.G(descriptorKType.b);
            default:
                KProperty[] properties = DescriptorKType.f;
                return descriptorKType;
        }
    }
}
