/*
 * Wraps a callback as a Function0 that runs it and then returns Unit.INSTANCE, so an action with
 * no result can be passed where a Kotlin unit lambda is expected.
 */
package app.quantity.animation;

import es.bridavia.tienda.common.view.widgets.ProductQuantityController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 0 runs the callback and returns Unit. (okhttp's Handshake kind, R8 merged in here, is in
 * ProductQuantityCallbackLibraryParts.java.)
 */
public final class ProductQuantityCallback implements Function0 {
    public final Function0 callback;
    public final int kind;

    public ProductQuantityCallback(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        // Every kind takes this single branch, so kind has no effect on the result.
        Object result = switch (kind) {
            default -> this.invoke_1();
        };
        return result;
    }

    private Unit invoke_1() {
        int defaultValue = ProductQuantityController.DEFAULT_VALUE;
        Function0 action = callback;
        // The callback runs before Unit is returned, so any exception it throws reaches the
        // caller.
        action.invoke();
        return Unit.INSTANCE;
    }
}
