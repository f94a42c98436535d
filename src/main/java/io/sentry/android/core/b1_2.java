package io.sentry.android.core;

import android.content.Context;

import io.sentry.ILogger;
import io.sentry.Sentry;

/**
 * SentryAndroid.init under the name SentryLogAdapter calls (c).
 */
public final class b1_2 {

    private b1_2() {
    }

    public static void c(final Context context, final ILogger logger,
                         final Sentry.OptionsConfiguration<SentryAndroidOptions> configuration) {
        SentryAndroid.init(context, logger, configuration);
    }
}
