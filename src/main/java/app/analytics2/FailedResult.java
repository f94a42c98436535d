/*
 * Screen value for a failed outcome, built with the name "failed". toString returns "Failed".
 */
package app.analytics2;

import analytics.events.Screen;

public final class FailedResult extends Screen {
    public static final FailedResult INSTANCE = new FailedResult("failed");
    /** The same instance, under the name the payment screens read it by. */
    public static final FailedResult FAILED = INSTANCE;

    public FailedResult(String name) {
        super(name);
    }

    /**
     * Equality is by class alone, so every FailedResult equals INSTANCE, consistent with the fixed
     * hashCode.
     */
    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof FailedResult);
    }

    @Override
    public int hashCode() {
        return -1274190741;
    }

    @Override
    public String toString() {
        return "Failed";
    }
}
