package app.shoppinglist.actions

/** A shopping list line whose quantity changed: the row rebinds its quantity controls only. */
object QuantityPayload

/** The same, when the line gains its first unit or loses its last: the controls animate the change. */
object AnimatedQuantityPayload
