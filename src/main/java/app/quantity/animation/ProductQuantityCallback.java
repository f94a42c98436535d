package app.quantity.animation;

import es.bridavia.tienda.common.view.widgets.ProductQuantityController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

/**
 * kind 0 runs the callback and returns Unit. Any other value returns whatever Handshake.a produces
 * for the callback.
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
        Object result = switch (kind) {
            case 0 -> this.invoke_1();
            default -> this.invoke_2();
        };
        return result;
    }

    private Unit invoke_1() {
        int defaultValue = ProductQuantityController.DEFAULT_VALUE;
        Function0 action = callback;
        action.invoke();
        return Unit.INSTANCE;
    }

    private Object invoke_2() {
        return Handshake.a(callback);
    }
}
