package es.bridavia.tienda.manager.cart

// The cart managers a screen may work on (app.holder.TaggedHolder kind 18 picks one): any cart
// manager, and the draft cart's, whose selection is the order it edits.
typealias CartSource = CartDependencies
typealias MutableCartSource = CartManagerImpl
