package reporting;

import java.util.Map;

/**
 * An error reporter that also logs named diagnostic events (the search's filtering mismatches) with
 * their properties, as breadcrumbs of its crash reports.
 */
public abstract class AnalyticsEventReporter {
    public final EventLog analytics = new EventLog();

    /** Where the diagnostic events go: the crash reporter's log. */
    public static final class EventLog {
        public void logEvent(String name, Map properties) {
            app.reporting.CrashlyticsReporter.getCrashlytics().log(name + " " + properties);
        }
    }
}
