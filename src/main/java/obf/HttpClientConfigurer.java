/*
 * Passes an OkHttp client builder straight back without adding any settings.
 */
package obf;

import okhttp3.OkHttpClient;

public final class HttpClientConfigurer {
    /**
     * Returns the builder unchanged.
     */
    public static OkHttpClient.Builder configure(OkHttpClient.Builder builder) {
        return builder;
    }
}
