package app.sentry2;

import json.model.r_2;

public abstract class SentryConfig {
    /**
     * Built once when the class loads and then shared; the setup callback only turns on
     * ignoreUnknownKeys.
     */
    public final static r_2 config = io.sentry.config.a_2.b(i -> {
        i.setIgnoreUnknownKeys(true);
        return null;
    });
}
