/*
 * Screen value for a successful outcome, built with the name "success". toString returns
 * "Success".
 */
package app.analytics2;

import analytics.events.Screen;

public final class SuccessResult extends Screen {
    public static final SuccessResult INSTANCE = new SuccessResult("success");
    /** The same instance, under the name the payment screens read it by. */
    public static final SuccessResult SUCCESS = INSTANCE;

    public SuccessResult(String name) {
        super(name);
    }

    /**
     * Equality is by class alone, so every SuccessResult equals INSTANCE, consistent with the
     * fixed hashCode.
     */
    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof SuccessResult);
    }

    @Override
    public int hashCode() {
        return -1625786987;
    }

    @Override
    public String toString() {
        return "Success";
    }
}
