/*
 * Screen value naming the foreground service as the source, built with the name
 * "foreground_service". toString returns the label "ForegroundService".
 */
package app.analytics2;

import analytics.events.Screen;

public final class ForegroundServiceSource extends Screen {
    public static final ForegroundServiceSource INSTANCE = new ForegroundServiceSource("foreground_service");
    /** The same instance, under the name the payment screens read it by. */
    public static final ForegroundServiceSource FOREGROUND_SERVICE = INSTANCE;

    public ForegroundServiceSource(String name) {
        super(name);
    }

    /**
     * Two instances are equal whenever both are ForegroundServiceSource, whatever name they were
     * built with. This matches the constant hashCode.
     */
    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ForegroundServiceSource);
    }

    @Override
    public int hashCode() {
        return 758364909;
    }

    @Override
    public String toString() {
        return "ForegroundService";
    }
}
