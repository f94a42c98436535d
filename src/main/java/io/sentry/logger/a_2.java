package io.sentry.logger;

/**
 * Sentry's logs API under the names SentryLogAdapter calls: j info, f warning, h error.
 */
public final class a_2 {

    public final ILoggerApi logger;

    public a_2(final ILoggerApi logger) {
        this.logger = logger;
    }

    public void j(final String message, final Object... args) {
        logger.info(message, args);
    }

    public void f(final String message, final Object... args) {
        logger.warn(message, args);
    }

    public void h(final String message, final Object... args) {
        logger.error(message, args);
    }
}
