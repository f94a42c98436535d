package app.quantity.view

import app.formatting.OrderLineAccessibilityFormatter
import app.quantity.animation.QuantityStepperView
import es.bridavia.tienda.common.view.widgets.QuantityState
import es.bridavia.tienda.model.orderline.OrderLine

// The Java members QuantityView calls with Kotlin named arguments, under those names.

internal fun QuantityStateListener.onQuantityChanged(currentState: QuantityState, targetState: QuantityState) =
    onQuantityChanged(currentState, targetState)

/** includeUnitPrice is the formatter's useRecommendedQuantity flag (false: one step of the line). */
internal fun OrderLineAccessibilityFormatter.addProductsDescription(orderLine: OrderLine, includeUnitPrice: Boolean): String =
    addProductsDescription(orderLine, includeUnitPrice)

internal fun QuantityStepperView.setContentDescriptions(
    increase: CharSequence,
    add: CharSequence,
    decrease: CharSequence,
    remove: CharSequence,
) = setContentDescriptions(add, increase, decrease, remove)
