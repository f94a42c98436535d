package io.sentry.android.core;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

/**
 * The logger SentryLogAdapter hands to SentryAndroid.init for the SDK's own messages: Android's
 * log through Sentry's AndroidLogger. kind is the value the caller passes (3).
 */
public final class t_2 implements ILogger {

    public final int kind;

    private final AndroidLogger logger = new AndroidLogger();

    public t_2(final int kind) {
        this.kind = kind;
    }

    @Override
    public void log(final SentryLevel level, final String message, final Object... args) {
        logger.log(level, message, args);
    }

    @Override
    public void log(final SentryLevel level, final String message, final Throwable throwable) {
        logger.log(level, message, throwable);
    }

    @Override
    public void log(final SentryLevel level, final Throwable throwable, final String message,
                    final Object... args) {
        logger.log(level, throwable, message, args);
    }

    @Override
    public boolean isEnabled(final SentryLevel level) {
        return logger.isEnabled(level);
    }
}
