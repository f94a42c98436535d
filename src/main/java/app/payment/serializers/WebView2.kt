/*
 * Wraps a token authentication params response as the WebView case of WebViewState.
 */
package app.payment.serializers

data class WebView(
    val response: PaymentMethodTokenAuthParamsResponse
) : WebViewState
