/*
 * Screen value for a cancelled outcome, built with the name "cancelled". toString returns
 * "Cancelled".
 */
package app.analytics2;

import analytics.events.Screen;

public final class CancelledResult extends Screen {
    public static final CancelledResult INSTANCE = new CancelledResult("cancelled");
    /** The same instance, under the name the payment screens read it by. */
    public static final CancelledResult CANCELLED = INSTANCE;

    public CancelledResult(String name) {
        super(name);
    }

    /**
     * Equality is by class alone, so a separately constructed CancelledResult equals INSTANCE, and
     * the constant hashCode stays consistent with that.
     */
    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof CancelledResult);
    }

    @Override
    public int hashCode() {
        return 517227107;
    }

    @Override
    public String toString() {
        return "Cancelled";
    }
}
