/*
 * Shares one Json instance, built from Json.Default, that skips input keys no serializer declares.
 */
package app.sentry2;

import kotlinx.serialization.json.Json;

public abstract class SentryConfig {
    public final static Json config = kotlinx.serialization.json.JsonKt.Json(Json.Default, i -> {
        i.setIgnoreUnknownKeys(true);
        return null;
    });
}
