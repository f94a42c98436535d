package tracking;

import analytics.AnalyticsListener;

/**
 * What tracks the app's analytics events (analytics.CompositeAnalyticsTracker, every tracker at
 * once), under the name the screens and hubs declare it by.
 */
public interface AnalyticsTracker extends analytics.Analytics, EventTracker {
}
