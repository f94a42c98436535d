/*
 * OkHttp interceptor that copies each outgoing request, adds an Origin header and the shared
 * UserAgent string as User-Agent, then passes the copy down the chain.
 */
package app.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder newBuilder = chain.request().newBuilder();
        // addHeader appends, so a header of the same name already on the request is kept alongside
        // this one.
        newBuilder.addHeader("Origin", "shopdroid");
        newBuilder.addHeader("User-Agent", UserAgent.userAgent);
        return chain.proceed(newBuilder.build());
    }
}
