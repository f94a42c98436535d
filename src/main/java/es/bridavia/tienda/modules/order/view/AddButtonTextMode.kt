package es.bridavia.tienda.modules.order.view

/**
 * What a product card's add button reads (OrderLineAccessibilityFormatter.addButtonText picks the
 * text by this order): "Add", "Add to cart", or "Add N to cart" with the quantity to add.
 */
enum class AddButtonTextMode {
    ADD,
    ADD_TO_CART,
    ADD_QUANTITY_TO_CART,
}
