/*
 * Turns a received cart into a delivery screen launch for the presenter's order. Delivery info
 * takes slot size, slot and address from the order. Product info pairs the cart's order lines with
 * the cart id and order id, tagged with order origin. Both go through the fragment's delivery
 * launcher, and nothing happens when no view is attached.
 */
package es.bridavia.tienda.modules.order.detail

import com.bumptech.glide.h_2
import es.bridavia.tienda.common.contracts.DeliveryContract.Values
import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.model.delivery.BlinkingProductsInfo
import es.bridavia.tienda.model.delivery.DeliveryInfo
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.modules.order.fragment.OrderDetailFragment

internal class ShowDeliveryScreenHandleSuccess(private val order: Order, private val presenter: OrderDetailPresenter) :
    suspend (Cart) -> Unit {
    override suspend fun invoke(cart: Cart) {
        val deliveryInfo = DeliveryInfo(order.slotSize, order.slot, order.address)
        val blinkingProductsInfo =
            BlinkingProductsInfo(h_2.A(cart).filterIsInstance<OrderLine>(), cart.id, order.id, BlinkingProductsInfo.Origin.ORDER)
        val view = presenter.view
        // The attached view must be an OrderDetailFragment, or the cast throws.
        if (view != null) {
            (view as OrderDetailFragment).deliveryLauncher.launch(Values(deliveryInfo, blinkingProductsInfo, null), null)
        }
    }
}
