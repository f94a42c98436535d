package events

import analytics.events.FlowEvent2
import analytics.events.PurchaseEvent2
import analytics.events.SortingMethodEvent
import analytics.events.UnavailableDayAlertEvent
import es.bridavia.tienda.model.delivery.BlinkingProductsInfo
import es.bridavia.tienda.model.product.Product
import org.joda.time.LocalDate

// The cart's analytics events under the names the cart code uses.

/** A line removed from the cart ("remove_from_cart_click"). */
typealias RemoveProductEvent = FlowEvent2

/** The cart added to an ongoing order. */
typealias PurchaseEvent = PurchaseEvent2

/** The order size limit alert ("order_size_limit_alert_view"), built from the exceeded areas. */
typealias ShoppingListDetail = SortingMethodEvent

/** Products of the cart that can't be delivered on the ongoing order's day. */
fun BlinkingProductsEvent(
    cartId: String,
    orderId: String,
    products: List<Product>,
    date: LocalDate,
    origin: BlinkingProductsInfo.Origin,
): UnavailableDayAlertEvent = UnavailableDayAlertEvent(cartId, orderId, ArrayList(products), date, origin)
