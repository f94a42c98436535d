package app.payment.serializers

/**
 * What a token-auth request for a Bizum payment of an order answers: a page to open in the web
 * view (WebView) or an authentication that happens outside the app (ExternalAuthentication).
 */
sealed interface WebViewState

/** The server accepted the request (202) and authenticates the payment itself; the app polls. */
object ExternalAuthentication : WebViewState
