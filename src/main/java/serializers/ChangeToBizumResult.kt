package serializers

/** The answer to changing an order's payment to Bizum (see app.payment.serializers.WebViewState). */
typealias ChangeToBizumResult = app.payment.serializers.WebViewState
