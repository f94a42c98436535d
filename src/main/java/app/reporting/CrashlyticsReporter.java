/*
 * Sends errors and log lines to Firebase Crashlytics and, for some calls, also to the injected
 * ReportSink, which alone receives missing-content errors and the assembled error report. The
 * session fields and customKeys are read only when sendErrorReport builds that report. Crashlytics
 * is looked up again on every call rather than held.
 */
package app.reporting;

import app.reporting.model.ErrorReport;
import app.reporting.model.ReportSink;

import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CrashlyticsReporter extends reporting.AnalyticsEventReporter implements ErrorReporter2 {

    public final ReportSink reportSink;

    /** Further attributes sent with the next error report; cleared when the session changes. */
    public final Map<String, Object> customKeys = new LinkedHashMap<>();

    /**
     * Session values copied into each report by sendErrorReport; a null warehouse or postalCode
     * leaves that attribute out.
     */
    public String warehouse;
    public String postalCode;
    public boolean loggedIn;
    public String userId;
    public CrashlyticsReporter(ReportSink reportSink) {
        this.reportSink = reportSink;
    }

    public static FirebaseCrashlytics getCrashlytics() {
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        return firebaseCrashlytics;
    }

    /**
     * Writes the message to the Crashlytics log before recording, so it goes with this non-fatal
     * report; the fixed custom key set here also stays set for later reports.
     */
    @Override
    public void logException(String message, Throwable ex) {
        FirebaseCrashlytics crashlytics = getCrashlytics();
        crashlytics.log(message);
        CustomKeysAndValues.Builder builder = new CustomKeysAndValues.Builder();
        builder.putString("exception_key", "ktx");
        CustomKeysAndValues keys = builder.build();
        crashlytics.setCustomKeys(keys);
        crashlytics.recordException(ex);
    }

    @Override
    public void recordException(Throwable ex) {
        getCrashlytics().recordException(ex);
    }

    public void recordException2(Throwable ex) {
        recordException(ex);
    }

    public void log(String message) {
        getCrashlytics().log(message);
    }

    @Override
    public void logAndReport(String logMessage) {
        FirebaseCrashlytics crashlytics = getCrashlytics();
        crashlytics.log(logMessage);
        reportSink.log(logMessage);
    }

    @Override
    public void recordAndReport(Throwable ex) {
        getCrashlytics().recordException(ex);
        reportSink.reportError(ex);
    }

    @Override
    public void report(Throwable ex) {
        recordAndReport(ex);
    }

    /**
     * Same as report: both forward to recordAndReport, so the error reaches Crashlytics and the
     * sink.
     */
    public void reportError(Throwable ex) {
        recordAndReport(ex);
    }

    /**
     * Reports to the sink only, not to Crashlytics; for paymentMethod 3 the message ends in
     * "payment method 3".
     */
    @Override
    public void reportMissingContent(int paymentMethod) {
        ReportSink dataDogReporter = reportSink;
        IllegalStateException exception = new IllegalStateException("There is no content ui for payment method " + paymentMethod);
        dataDogReporter.reportError(exception);
    }

    @Override
    public void sendErrorReport() {
        // Copies customKeys so the shared map is left unchanged; the LinkedHashMap keeps their
        // order, and the session attributes go after them, replacing any custom key of the same
        // name.
        Map<String, Object> dataDogAttributesList = new LinkedHashMap<>(customKeys);
        dataDogAttributesList.put("Logged In", loggedIn);
        String warehouse = this.warehouse;
        if (warehouse != null) {
            dataDogAttributesList.put("Warehouse", warehouse);
        }
        String postalCode = this.postalCode;
        if (postalCode != null) {
            dataDogAttributesList.put("Postal Code", postalCode);
        }
        final Map<String, Object> dataDogAttributes = dataDogAttributesList;
        String usernameNullable = userId;
        // A null userId is sent as an empty string, so ErrorReport always gets a non-null name.
        final ErrorReport errorReport = new ErrorReport(usernameNullable != null ? usernameNullable : "", dataDogAttributes);
        reportSink.sendReport(errorReport);
    }
}
