/*
 * Immutable pair of an Android Context and a kotlinx Json instance, both stored unchecked and
 * possibly null.
 */
package config;

import android.content.Context;

import kotlinx.serialization.json.Json;

public final class ContextConfig {
    public final Context context;
    public final Json config;

    public ContextConfig(Context context, Json config) {
        this.context = context;
        this.config = config;
    }
}
