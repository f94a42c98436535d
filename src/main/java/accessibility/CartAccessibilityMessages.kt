package accessibility

import android.content.Context
import app.formatting.OrderLineAccessibilityFormatter
import es.bridavia.tienda.model.orderline.OrderLine

/**
 * What a screen reader announces after a cart change made from a product list: the new quantity
 * of the line after an add or a decrease, or that the product left the cart.
 */
class CartAccessibilityMessages(context: Context) {

    private val formatter = OrderLineAccessibilityFormatter(context)

    fun productAdded(quantity: Double, orderLine: OrderLine): String =
        formatter.quantityIncreasedDescription(quantity, orderLine)

    fun productDecreased(quantity: Double, orderLine: OrderLine): String =
        formatter.quantityDecreasedDescription(quantity, orderLine)

    fun productRemoved(): String = formatter.productRemovedDescription()
}
