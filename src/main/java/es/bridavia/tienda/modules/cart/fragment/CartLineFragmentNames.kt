package es.bridavia.tienda.modules.cart.fragment

/** The cart's line list, under the name app.actions.ActionThunk (kind 10) knows it by. */
typealias CartLinesFragment = BaseCartFragment<*, *, *>

/** The assisted cart's line list, under the name app.actions.ActionThunk (kind 11) knows it by. */
typealias CartLineDetailsFragment = AssistedBaseCartFragment<*, *, *>
