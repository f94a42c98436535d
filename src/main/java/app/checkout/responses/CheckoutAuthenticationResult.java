package app.checkout.responses;

/**
 * What a checkout's status says about its payment authentication (CheckoutRepository's
 * getCheckoutStateNew): still pending, failed, cancelled, or a merchant-initiated payment or a
 * fallback authentication needed.
 */
public abstract class CheckoutAuthenticationResult {
}
