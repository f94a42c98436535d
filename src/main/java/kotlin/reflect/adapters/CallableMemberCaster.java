/*
 * Casts its single argument to CallableMemberDescriptor and returns it. Both switch branches
 * perform the same cast, so variant does not change the result, and an argument of another type
 * throws ClassCastException.
 */
package kotlin.reflect.adapters;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public final class CallableMemberCaster implements Function1 {
    public final int variant;

    public CallableMemberCaster(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return (CallableMemberDescriptor) obj;
            default:
                return (CallableMemberDescriptor) obj;
        }
    }
}
