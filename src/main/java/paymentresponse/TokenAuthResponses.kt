package paymentresponse

// The token-auth replies under the names the repository's flows give them.

/** A card token-auth reply: the provider page's params and the authentication uuid. */
typealias CardTokenAuth = app.payment.serializers.PaymentMethodTokenAuthParamsResponse

/** The params of a token-auth reply. */
typealias TokenAuthParams = app.payment.serializers.PaymentMethodTokenAuthParamsResponse

/** 202 Accepted: the payment is authenticated outside the app (polled). */
typealias TokenAuthAccepted = app.payment.serializers.ExternalAuthentication

/** A token-auth reply with the params the web page is opened with. */
typealias TokenAuthWithParams = app.payment.serializers.WebView
