package es.bridavia.tienda.common.view.widgets.productquantitycontroller.animations

/** The product cards' text block, which gives way to the quantity controller while the product is in the cart. */
class TextGridLayoutAnimation {
    /** The card's change: the product put in the cart (ZERO_TO_ANY) or taken out of it (ANY_TO_ZERO). */
    enum class StateAnimation {
        ZERO_TO_ANY,
        ANY_TO_ZERO,
    }
}
