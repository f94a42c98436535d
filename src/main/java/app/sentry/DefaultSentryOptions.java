/*
 * Stores no fields, and equals, hashCode and toString use only literal values. As a result, every
 * instance equals every other, and all instances share one hash and one string.
 */
package app.sentry;

/**
 * Fixed Sentry configuration values.
 */
public final class DefaultSentryOptions {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The Double.compare term is always 0, so any other DefaultSentryOptions counts as equal.
        return other instanceof DefaultSentryOptions && Double.compare(0.01, 0.01) == 0;
    }

    @Override
    public final String toString() {
        return "SentryOptions(isEnabled=true, logsEnabled=true, tracesSampleRate=0.01, dsn=<SENTRY_DSN>, environment=production, isSendDefaultPii=false, isEnableUserInteractionTracing=true, isAttachScreenshot=false, isAttachViewHierarchy=false)";
    }

    @Override
    public final int hashCode() {
        long rateBits = Double.doubleToLongBits(0.01);
        // A fixed chain of multiply-by-31 steps over constants, so the hash is the same for every
        // instance.
        return ((((((1221152 + (int) (rateBits ^ rateBits >>> 32)) * 31 + 311424466) * 31 + 1753018553)
                * 31 + 1237) * 31 + 1231) * 31 + 1237) * 31 + 1237;
    }
}
