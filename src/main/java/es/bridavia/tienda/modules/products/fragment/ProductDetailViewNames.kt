package es.bridavia.tienda.modules.products.fragment

import es.bridavia.tienda.common.view.widgets.ProductQuantityController
import es.bridavia.tienda.model.orderline.OrderLine

// The product detail's quantity controller under the setter forms the screen uses.

fun ProductQuantityController.setOnAddProduct(listener: (OrderLine) -> Unit) {
    onAddProduct = listener
}

fun ProductQuantityController.setOnDecreaseProduct(listener: (OrderLine) -> Unit) {
    onDecreaseProduct = listener
}

fun ProductQuantityController.setOnRemoveProduct(listener: (OrderLine) -> Unit) {
    onRemoveProduct = listener
}

/** Shows the line with nothing to run when it is added to a shopping list. */
fun ProductQuantityController.setOrderLine(orderLine: OrderLine, animate: Boolean) =
    setOrderLine(orderLine, animate) {}
