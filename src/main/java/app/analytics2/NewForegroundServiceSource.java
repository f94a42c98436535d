/*
 * Screen value naming the new foreground service as the source, built with the name
 * "new_foreground_service". toString returns "NewForegroundService".
 */
package app.analytics2;

import analytics.events.Screen;

public final class NewForegroundServiceSource extends Screen {
    public static final NewForegroundServiceSource INSTANCE = new NewForegroundServiceSource("new_foreground_service");
    /** The same instance, under the name the payment screens read it by. */
    public static final NewForegroundServiceSource NEW_FOREGROUND_SERVICE = INSTANCE;

    public NewForegroundServiceSource(String name) {
        super(name);
    }

    /**
     * Equality is by class, so it stays distinct from ForegroundServiceSource even though both
     * extend Screen.
     */
    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof NewForegroundServiceSource);
    }

    @Override
    public int hashCode() {
        return -380579497;
    }

    @Override
    public String toString() {
        return "NewForegroundService";
    }
}
