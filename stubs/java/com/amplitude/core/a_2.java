// Stand-in for the Amplitude analytics client, under the names the app's code gives it (a_2, android.b_2,
// f_2, x_2, z4.a_2/b_2). The SDK itself is on the class path (analytics-android with its core), but the
// app builds its configuration with no API key, and events can't go to Amplitude's servers from here:
// this keeps the user id and a device id, and hands each event and identify (user properties) to the
// device log under the tag "Amplitude".
package com.amplitude.core;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class a_2 {

    /** The client's state: c is the device id that requests carry. */
    public static final class Store {
        public volatile Object c;
        public volatile String userId;
    }

    public final Store b = new Store();

    public a_2(String deviceId) {
        b.c = deviceId != null ? deviceId : UUID.randomUUID().toString();
    }

    /** Sends an event with its properties; bit 4 of mask drops the options argument. */
    public static void k(a_2 amplitude, String eventType, Map eventProperties, int mask) {
        amplitude.track(eventType, eventProperties);
    }

    public void track(String eventType, Map eventProperties) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("event_type", eventType);
        event.put("user_id", b.userId);
        event.put("device_id", b.c);
        event.put("event_properties", eventProperties);
        Log.d("Amplitude", "track " + event);
    }

    /** Sends an identify event: its user properties, by operation. */
    public void i(z4.a_2 event) {
        Log.d("Amplitude", "identify user " + b.userId + " " + event.N);
    }
}
