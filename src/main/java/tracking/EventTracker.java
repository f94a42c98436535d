package tracking;

import analytics.NamedProperties;

/** What tracks the app's events (the cart's presenters type the presenter dependencies' tracker so). */
public interface EventTracker {
    void track(NamedProperties event);
}
