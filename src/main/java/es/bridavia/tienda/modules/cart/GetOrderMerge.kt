/*
 * Decides what happens once the ongoing order has been fetched; AddProductsMerge runs it for each
 * order its flow emits. A cart with any line over the product limit goes to ProductLimitActivity.
 * Otherwise, the lines whose product can't be delivered on the order's slot date are collected,
 * tracked and shown through the fragment's blinkingProductsLauncher. When there are none, the
 * fragment opens the add-to-ongoing-order step directly.
 */
package es.bridavia.tienda.modules.cart

import android.content.ContextWrapper
import app.contracts.BlinkingProductMergeResult
import app.contracts.DialogResultContract
import es.bridavia.tienda.common.extensions.DateUtils2
import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.model.delivery.BlinkingProductsInfo
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.cart.activity.ProductLimitActivity
import es.bridavia.tienda.modules.cart.fragment.ShoppingCartFragment
import events.BlinkingProductsEvent
import intents.BlinkingIntentFactory
import org.joda.time.LocalDate

internal class GetOrderMerge(
    private val presenter: ShoppingCartPresenter,
    private val mergedCart: Cart
) {

    suspend operator fun invoke(order: Order) {
        if (mergedCart.filterLinesExceedingLimit().isEmpty()) {
            // Each product's availability is checked against the start of the order's slot.
            val estimatedDate = order.slot.start
            // Lines whose product is not available on the delivery date
            val extraProducts: List<OrderLine> = mergedCart.orderLineList.filter { orderLine ->
                orderLine.product.unavailableWeekdays
                    .contains(DateUtils2.dayOfWeek(estimatedDate)) or
                        // The non-short-circuit or evaluates both checks, and a line counts when
                        // either holds. A slot starting on a weekday listed in unavailableWeekdays
                        // matches even if isUnavailableOn returns false.
                        orderLine.product.isUnavailableOn(estimatedDate)
            }
            // Analytics are tracked before the view lookup, so the event is recorded even without
            // a view.
            if (extraProducts.isNotEmpty()) {
                presenter.dependencies.analytics.track(
                    BlinkingProductsEvent(
                        mergedCart.id, order.orderId.toString(),
                        extraProducts.map { it.product },
                        LocalDate.fromDateFields(estimatedDate),
                        BlinkingProductsInfo.Origin.MERGE
                    )
                )
                (presenter.view as ShoppingCartFragment?)?.let { fragment ->
                    val blinkingDate = LocalDate.fromDateFields(estimatedDate)
                    // The order, cart and unavailable products are stored on the launcher's
                    // contract, since the launch itself only passes the intent.
                    val launcher = fragment.blinkingProductsLauncher
                    (launcher.contract as DialogResultContract).mergeResult =
                        BlinkingProductMergeResult(order, mergedCart, ArrayList(extraProducts.map { it.product }))
                    fragment.context?.let { context ->
                        val products = ArrayList(extraProducts.map { it.product })
                        // The intent carries the unavailable products and the slot date as a
                        // LocalDate.
                        launcher.launch(
                            BlinkingIntentFactory.createIntent(
                                context as ContextWrapper, products, blinkingDate, true
                            ),
                            null
                        )
                    }
                }
            } else {
                (presenter.view as ShoppingCartFragment?)?.openAddToOngoingOrder(
                    order, mergedCart
                )
            }
        } else {
            (presenter.view as ShoppingCartFragment?)?.let { fragment ->
                fragment.productLimitLauncher.launch(
                    ProductLimitActivity.Params(order, mergedCart), null
                )
            }
        }
    }
}
