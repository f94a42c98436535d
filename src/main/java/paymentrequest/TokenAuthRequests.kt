package paymentrequest

// The token-auth request bodies under the names the repository's flows give them.

/** The checkout's card token-auth body (auto-confirm flag). */
typealias CheckoutCardTokenAuthRequest = api.bodies.ProviderParamsBody

/** The order's card token-auth body (flow). */
typealias OrderCardTokenAuthRequest = api.bodies.OrderTokenAuthCardParamsBody

/** The order's Bizum token-auth body (phone prefix and number, flow). */
typealias BizumTokenAuthRequest = api.bodies.OrderTokenAuthBizumParamsBody
