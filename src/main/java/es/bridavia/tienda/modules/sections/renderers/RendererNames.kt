package es.bridavia.tienda.modules.sections.renderers

import app.quantity.view.QuantityView
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.model.product.Product

// The product cards' names for members their models and widgets hold under other names.

/** Whether the line is in the cart (it has a quantity). */
val OrderLine.isInCart: Boolean get() = hasQuantity()

/** Whether the product is a new arrival (its badge shows). */
val Product.isNew: Boolean? get() = isNewArrival

/** The quantity controller's "+" tap. */
fun QuantityView.setOnIncreaseQuantityClicked(listener: (OrderLine) -> Unit) {
    onIncreaseQuantityClicked = listener
}

/** The quantity controller's "-" tap. */
fun QuantityView.setOnDecreaseQuantityClicked(listener: (OrderLine) -> Unit) {
    onDecreaseQuantityClicked = listener
}

/** The quantity controller's remove tap (the last unit). */
fun QuantityView.setOnRemoveQuantityClicked(listener: (OrderLine) -> Unit) {
    onRemoveQuantityClicked = listener
}

/** What a product card's quantity controller was tapped for. */
enum class ClickAction {
    QUANTITY_INCREASE,
    QUANTITY_DECREASE,
    /** The remove tap, on the last unit. */
    QUANTITY_CLICK,
}

/** Whether the line is of one unit (the cards' quantity state ONE). */
val OrderLine.isSingleUnit: Boolean get() = isSingleUnit()

/** The "in cart" label of a card's quantity controller. */
val es.bridavia.tienda.common.view.widgets.productquantitycontroller.GridProductQuantityController.tvInCart
    get() = getTvInCart()

/** The divider of a card's quantity controller. */
val es.bridavia.tienda.common.view.widgets.productquantitycontroller.GridProductQuantityController.vDivider
    get() = getVDivider()

// The pending order card's model, under the getter names the card calls.
fun app.order.renderable.OrderMiniRenderable.getOrderMini() = orderMini
fun app.order.renderable.OrderMiniRenderable.getOrderRepository() = orderRepository!!
fun app.order.renderable.OrderMiniRenderable.getAnalyticsTracker() = analyticsTracker
fun es.bridavia.tienda.model.order.OrderStatus.Incidence.getIncidence() = incidence

/** Whether the line is of one unit, as the cross-selling cards ask. */
fun OrderLine.hasOneUnit(): Boolean = isSingleUnit()

/** The product's picture (its thumbnail). */
fun Product.imageUrl(): String = thumbnail

/** The product's name as shown. */
fun Product.productName(): String = displayName
