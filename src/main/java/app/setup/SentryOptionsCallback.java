package app.setup;

import app.sentry.SentryLogAdapter;

import io.sentry.Sentry;
import io.sentry.android.core.SentryAndroidOptions;

/**
 * Sets Sentry's options when SentryLogAdapter.init starts the SDK, with the values that
 * DefaultSentryOptions describes. The DSN is not in the code: it comes from the manifest's
 * io.sentry.dsn meta-data, and without one it is empty, which keeps Sentry switched off.
 */
public final class SentryOptionsCallback implements Sentry.OptionsConfiguration<SentryAndroidOptions> {

    public final SentryLogAdapter adapter;

    public SentryOptionsCallback(final SentryLogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void configure(final SentryAndroidOptions options) {
        if (options.getDsn() == null) {
            options.setDsn("");
        }
        options.setEnabled(true);
        options.getLogs().setEnabled(true);
        options.setTracesSampleRate(0.01);
        options.setEnvironment("production");
        options.setSendDefaultPii(false);
        options.setEnableUserInteractionTracing(true);
        options.setAttachScreenshot(false);
        options.setAttachViewHierarchy(false);
    }
}
