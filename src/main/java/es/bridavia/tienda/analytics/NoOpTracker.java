/*
 * Analytics listener that sends nothing anywhere. track and trackPage only call toString on their
 * argument, so a null argument throws NullPointerException there, while trackName and init ignore
 * their argument.
 */
package es.bridavia.tienda.analytics;

import analytics.AnalyticsListener;
import analytics.NamedProperties;
import analytics.NamedValue;
import analytics.PageViewListener;
import analytics.ScreenNameListener;

public final class NoOpTracker implements AnalyticsListener, PageViewListener, ScreenNameListener {

    @Override
    public final void trackName(String str) {
    }

    @Override
    public final void track(NamedProperties namedProperties) {
        namedProperties.toString();
    }

    @Override
    public final void trackPage(NamedValue namedValue) {
        namedValue.toString();
    }

    @Override
    public final void init(String apiKey) {
    }
}
