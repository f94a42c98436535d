package app.checkout.responses;

/**
 * What creating a checkout from the cart gives: the checkout (CheckoutSuccess), or why the server
 * refused it (MaxSizeAreaExceeded, CartMessageEvent, CartErrorEvent).
 */
public interface CartEvent {
}
