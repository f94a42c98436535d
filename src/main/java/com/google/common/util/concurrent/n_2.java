/*
 * A Function whose kind selects the conversion: kinds 0 and 1 pass a List to FuturesGetChecked
 * helpers, kind 2 passes a Constructor, and any other kind passes a ClosingFuture to
 * ClosingFuture.Combiner.a.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Function;

import java.lang.reflect.Constructor;
import java.util.List;

public final class n_2 implements Function {
    public final int a;

    public n_2(int kind) {
        this.a = kind;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object input) {
        switch (this.a) {
            case 0:
                // The input is cast without any check, so a mismatched argument type throws
                // ClassCastException.
                return FuturesGetChecked.a((List) input);
            case 1:
                return FuturesGetChecked.b((List) input);
            case 2:
                return FuturesGetChecked.c((Constructor) input);
            default:
                return ClosingFuture.Combiner.a((ClosingFuture) input);
        }
    }
}
