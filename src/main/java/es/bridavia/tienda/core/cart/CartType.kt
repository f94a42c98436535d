package es.bridavia.tienda.core.cart

/** A cart other than the customer's own: TEMP_CART holds an order's lines while they are reviewed. */
enum class CartType {
    TEMP_CART,
}
