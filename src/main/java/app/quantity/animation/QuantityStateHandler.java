/*
 * Adapts ProductQuantityController.updateState to a Kotlin four-argument function, so the update
 * can be passed wherever a Function4 of two states, a flag and a callback is expected.
 */
package app.quantity.animation;

import es.bridavia.tienda.common.view.widgets.ProductQuantityController;
import es.bridavia.tienda.common.view.widgets.QuantityController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class QuantityStateHandler implements Function4<QuantityController.QuantityState, QuantityController.QuantityState, Boolean, Function0<? extends Unit>, Unit> {
    public final ProductQuantityController controller;

    public QuantityStateHandler(ProductQuantityController controller) {
        this.controller = controller;
    }

    @Override
    public final Unit invoke(QuantityController.QuantityState p0, QuantityController.QuantityState p1, Boolean p2, Function0<? extends Unit> p3) {
        // p2 is unboxed, so a null flag throws; p3 is passed on unchanged, and the result is
        // always Unit.
        ProductQuantityController.updateState(this.controller, p0, p1, p2.booleanValue(), (Function0) p3);
        return Unit.INSTANCE;
    }
}
