package analytics;

/**
 * What the presenters track their events with (analytics.CompositeAnalyticsTracker, through
 * tracking.AnalyticsTracker), under the name the sign-up and payment presenters declare it by.
 */
public interface Analytics extends AnalyticsListener {
}
