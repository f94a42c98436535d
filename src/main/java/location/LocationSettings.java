package location;

import android.app.Activity;

import app.common.util.DeviceCompat;

/**
 * The location state the address screens check before they ask for the current location
 * (TaggedFunction kinds 3 and 4, once the location settings are satisfied).
 */
public final class LocationSettings {

    private LocationSettings() {
    }

    /** Whether the activity holds the precise location permission; null without an activity. */
    public static Boolean statesOf(Activity activity) {
        return activity != null ? Boolean.valueOf(DeviceCompat.hasFineLocationPermission(activity)) : null;
    }
}
