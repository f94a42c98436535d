/*
 * Shared callback that takes a position and does nothing with it; it is the default value of
 * RecommendationListFragment's onPositionSelected.
 */
package es.bridavia.tienda.modules.main.fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class IntCallbackNoOp extends Lambda implements Function1 {
    public static final IntCallbackNoOp INSTANCE = new IntCallbackNoOp();

    IntCallbackNoOp() {
        super(1);
    }

    public final void invokeTyped(int position) {
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Number; anything else fails the cast.
        invokeTyped(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
