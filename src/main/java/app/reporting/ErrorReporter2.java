package app.reporting;

/**
 * The app's crash reporting tool: records exceptions and sends the session attributes with error
 * reports. CrashlyticsReporter is its implementation.
 */
public interface ErrorReporter2 {

    void recordException(Throwable ex);

    /** Logs the message and records the exception with the "ktx" exception key. */
    void logException(String message, Throwable ex);

    void logAndReport(String logMessage);

    void recordAndReport(Throwable ex);

    void report(Throwable ex);

    void reportMissingContent(int paymentMethod);

    void sendErrorReport();
}
