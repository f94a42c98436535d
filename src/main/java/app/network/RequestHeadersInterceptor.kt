/*
 * Decorates every outgoing OkHttp request with auth, device, content and origin headers plus
 * language and warehouse query parameters, then passes it down the chain. The stored session is
 * loaded once per request and feeds both the bearer token and the warehouse parameter. Missing
 * values fall back to omitting the header or parameter, or to the placeholder "undefined" for the
 * device id.
 */
package app.network

import android.os.Build
import app.config.RemoteConfigKey
import app.config.RemoteConfigManager
import session.SessionManager
import app.ui.misc.LocaleProvider
import com.amplitude.android.b_2
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager
import okhttp3.Interceptor
import okhttp3.Response

class RequestHeadersInterceptor(
    private val session: SessionManager,
    private val localeProvider: LocaleProvider,
    private val analytics: b_2,
    private val experiments: RemoteConfigManager,
) : Interceptor {

    /**
     * Built once per interceptor instance from the OS release and device name.
     */
    private val userAgent = "489|android|${Build.VERSION.RELEASE}|${Build.DEVICE}"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val userSession = session.store.loadSession()

        val authHeader = request.header("Authorization")
        // A caller-supplied non-blank Authorization header is kept; otherwise the stored access
        // token is attached, and nothing is added when there is no token.
        if (authHeader.isNullOrBlank()) {
            userSession.auth?.accessToken?.let { token ->
                builder.addHeader("Authorization", "Bearer $token")
            }
        }

        // Falls back to "undefined" both when the value is null and when reading it throws a
        // NullPointerException.
        val deviceId = try {
            analytics.b.c as String? ?: "undefined"
        } catch (e: NullPointerException) {
            "undefined"
        }
        builder.addHeader("x-customer-device-id", deviceId)

        builder.addHeader("Content-Type", "application/json")
        builder.addHeader("User-Agent", userAgent)
        builder.addHeader("Origin", "mercadroid")

        // The remote config manager currently supplies no experiment variants
        experiments as UnleashRemoteConfigManager
        val variants = emptyMap<RemoteConfigKey, Any?>()
            .entries
            .joinToString("; ") { (key, value) -> "${key.key}=$value" }
        if (variants.isNotEmpty()) {
            builder.addHeader("x-experiment-variants", variants)
        }

        val urlBuilder = request.url.newBuilder()
        // Appended on every request, even if the URL already has a lang parameter.
        urlBuilder.addQueryParameter("lang", localeProvider.resolveLocale().language)

        // An explicit wh parameter on the request wins; the session warehouse is added only when
        // it is not the "undefined" placeholder.
        if (!request.url.queryParameterNames.contains("wh")) {
            val warehouse = userSession.warehouse
            if (warehouse != "undefined") {
                urlBuilder.addQueryParameter("wh", warehouse)
            }
        }

        return chain.proceed(builder.url(urlBuilder.build()).build())
    }
}
