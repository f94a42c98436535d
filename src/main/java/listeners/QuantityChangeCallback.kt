package listeners

/** A quantity controller's callback of a given kind (the product detail's). */
typealias QuantityChangeCallback = app.quantity.animation.ProductQuantityCallback
