/*
 * A two-argument function over declaration descriptors that ignores both arguments and returns
 * Boolean.FALSE for every pair, shared through one INSTANCE.
 */
package kotlin.reflect.adapters;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

public final class FalseDescriptorPredicate implements Function2<DeclarationDescriptor, DeclarationDescriptor, Boolean> {
    public static final FalseDescriptorPredicate INSTANCE = new FalseDescriptorPredicate();

    @Override
    public final Boolean invoke(DeclarationDescriptor declarationDescriptor, DeclarationDescriptor declarationDescriptor2) {
        return Boolean.FALSE;
    }
}
