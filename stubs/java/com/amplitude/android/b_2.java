// Stand-in (see com.amplitude.core.a_2) for the Android Amplitude client: the device id is made
// once and kept in the app's preferences, so it stays the same across launches.
package com.amplitude.android;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class b_2 extends com.amplitude.core.a_2 {

    public b_2(f_2 configuration) {
        super(deviceId(configuration.context));
    }

    private static String deviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("amplitude", Context.MODE_PRIVATE);
        String id = preferences.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("device_id", id).apply();
        }
        return id;
    }

    /** Sets the user the following events are sent for. */
    public void j(String userId) {
        b.userId = userId;
    }
}
