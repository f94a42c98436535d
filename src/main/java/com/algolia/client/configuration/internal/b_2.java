package com.algolia.client.configuration.internal;

/**
 * Holds the shared plugin, which is created once during class initialisation.
 */
public abstract class b_2 {
    /** Client plugin registered under the name "GzipCompression". */
    public static final io.ktor.client.plugins.api.c_2 a =
            io.sentry.config.a_2.r("GzipCompression", new a_2(0));
}
