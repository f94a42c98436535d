package app.checkout.responses

/** The cart does not reach the minimum amount of an order; message says by how much. */
data class CartMessageEvent(val message: String?) : CartEvent

/** The cart holds more water than an order may; message tells the user. */
data class CartErrorEvent(val message: String?) : CartEvent
