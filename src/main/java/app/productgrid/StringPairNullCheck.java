/*
 * Two-argument string callback that does no work and returns Unit; for any kind other than 0 it
 * first throws NullPointerException if either argument is null.
 */
package app.productgrid;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringPairNullCheck implements Function2 {
    public final int kind;

    public StringPairNullCheck(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        String firstValue = (String) first;
        // Non-string arguments throw ClassCastException for every kind, while nulls pass the
        // casts.
        String secondValue = (String) second;
        switch (kind) {
            case 0:
                break;
            default:
                firstValue.getClass();
                secondValue.getClass();
                break;
        }
        return Unit.INSTANCE;
    }
}
