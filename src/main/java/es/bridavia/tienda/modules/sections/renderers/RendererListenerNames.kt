package es.bridavia.tienda.modules.sections.renderers

import es.bridavia.tienda.model.orderline.OrderLine

/** The quantity a list suggests adding (the line's recommended quantity), null when it has none. */
fun OrderLine.suggestedQuantity(): Double? = recommendedQuantity

/** The add button's text for the line (OrderLineAccessibilityFormatter.addButtonText). */
fun app.formatting.OrderLineAccessibilityFormatter.getAddButtonText(
    orderLine: OrderLine,
    mode: es.bridavia.tienda.modules.order.view.AddButtonTextMode,
    useRecommendedQuantity: Boolean,
): String = addButtonText(orderLine, mode, useRecommendedQuantity)

/** The add button's spoken description for the line (what adding it puts in the cart). */
fun app.formatting.OrderLineAccessibilityFormatter.getAddButtonDescription(
    orderLine: OrderLine,
    useRecommendedQuantity: Boolean,
): String = addProductsDescription(orderLine, useRecommendedQuantity)
