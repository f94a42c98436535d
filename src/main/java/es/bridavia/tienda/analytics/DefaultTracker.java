package es.bridavia.tienda.analytics;

import android.util.Log;

import analytics.AnalyticsListener;
import analytics.NamedProperties;
import analytics.NamedValue;
import analytics.PageViewListener;
import analytics.ScreenNameListener;

/**
 * The tracker that every list of trackers starts with: writes each user, event and user property
 * to the device log under the tag "Analytics", so what the app reports can be followed there.
 */
public final class DefaultTracker implements AnalyticsListener, PageViewListener, ScreenNameListener {
    private static final String TAG = "Analytics";

    @Override
    public void init(String username) {
        Log.d(TAG, "init user: " + username);
    }

    @Override
    public void track(NamedProperties event) {
        Log.d(TAG, "event: " + event.getName() + " " + event.getProperties());
    }

    @Override
    public void trackPage(NamedValue property) {
        Log.d(TAG, "user property: " + property.getName() + " = " + property.getValue());
    }

    @Override
    public void trackName(String name) {
        Log.d(TAG, "user: " + name);
    }
}
