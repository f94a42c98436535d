package es.bridavia.tienda.modules.main.fragment;

import j.f0.c.l_2;
import j.f0.d.n;
import j.z;

/**
 * Default position callback: one shared instance that ignores the position.
 */
final class IntCallbackNoOp extends n implements l_2 {
    public static final IntCallbackNoOp INSTANCE = new IntCallbackNoOp();

    IntCallbackNoOp() {
        super(1);
    }

    public final void invokeTyped(int position) {
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Number.
        invokeTyped(((Number) obj).intValue());
        return z.a;
    }
}
