package es.bridavia.tienda.model.cart

/**
 * Which cart a screen works on: the main (purchase) cart or the draft of an order being edited.
 * Analytics map ordinal 0 to PURCHASE and 1 to EDIT.
 */
enum class CartUsed {
    MAIN_CART,
    DRAFT_CART,
}
