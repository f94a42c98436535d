package responses

/** A checkout refused because the cart fills more of a storage area than an order may. */
typealias AreasExceededEvent = app.checkout.responses.MaxSizeAreaExceeded
