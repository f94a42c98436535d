package app.reporting;

import app.reporting.model.ErrorReport;
import app.reporting.model.ReportSink;

import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.collections.builders.MapBuilder;

/**
 * Sends errors to Crashlytics and, for logAndReport, recordAndReport, reportMissingContent and
 * sendErrorReport, to reportSink as well.
 */
public final class CrashlyticsReporter implements ErrorReporter {

    public final ReportSink reportSink;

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

    @Override
    public void logException(String message, Throwable ex) {
        FirebaseCrashlytics crashlytics = getCrashlytics();
        crashlytics.log(message);
        CustomKeysAndValues.Builder builder = new CustomKeysAndValues.Builder();
        builder.putString("exception_key", "ktx");
        CustomKeysAndValues keys = builder.build();
        crashlytics.recordException(ex, keys);
    }

    @Override
    public void recordException(Throwable ex) {
        getCrashlytics().recordException(ex);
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
    public void reportMissingContent(int paymentMethod) {
        ReportSink dataDogReporter = reportSink;
        IllegalStateException exception = new IllegalStateException("There is no content ui for payment method " + paymentMethod);
        dataDogReporter.reportError(exception);
    }

    @Override
    public void sendErrorReport() {
        // "Logged In" is always sent; warehouse and postal code are added only when set. A null
        // userId is sent as an empty string.
        MapBuilder<String, Object> dataDogAttributesList = new MapBuilder();
        dataDogAttributesList.put("Logged In", loggedIn);
        String warehouse = this.warehouse;
        if (warehouse != null) {
            dataDogAttributesList.put("Warehouse", warehouse);
        }
        String postalCode = this.postalCode;
        if (postalCode != null) {
            dataDogAttributesList.put("Postal Code", postalCode);
        }
        final java.util.Map<String, ?> dataDogAttributes = dataDogAttributesList.build();
        String usernameNullable = userId;
        final ErrorReport errorReport = new ErrorReport(usernameNullable != null ? usernameNullable : "", dataDogAttributes);
        reportSink.sendReport(errorReport);
    }
}
