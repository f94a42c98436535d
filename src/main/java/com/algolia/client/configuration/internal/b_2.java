package com.algolia.client.configuration.internal;

/**
 * Holds the shared plugin, which is created once during class initialisation.
 */
public abstract class b_2 {
    /** Client plugin registered under the name "GzipCompression". */
    public static final io.ktor.client.plugins.api.ClientPlugin a =
            io.ktor.client.plugins.api.CreatePluginUtilsKt.createClientPlugin("GzipCompression", new a_2(0));
}
