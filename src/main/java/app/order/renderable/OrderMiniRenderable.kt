/*
 * Presents an order summary as a full-width list item and works out, from the order's status,
 * which actions its controls offer. getAction picks the main action. For a delivered order it
 * depends on whether a service rating token is present, a re-prepared order with a pending payment
 * asks for payment, and other statuses view the order. getStatusAction maps each status to a
 * secondary action, and for prepared orders and incidences it uses their sub-status; NONE is the
 * fallback.
 */
package app.order.renderable

import android.content.ContextWrapper
import es.bridavia.tienda.model.order.OrderIncidence
import es.bridavia.tienda.model.order.OrderMini
import es.bridavia.tienda.model.order.OrderMini.Action
import es.bridavia.tienda.model.order.OrderStatus
import es.bridavia.tienda.model.order.PreparedStatus
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType
import formatting.DateFormatter
import io.sentry.util.k_2
import kotlin.jvm.functions.Function1
import app.cart.model.Renderable

class OrderMiniRenderable(
    @JvmField
    val orderMini: OrderMini,
    val orderRepository: ContextWrapper?,
    val onClick: (app.ui.misc.ZonedDateTime) -> es.bridavia.tienda.modules.order.renderable.DeliveryOn,
    val analyticsTracker: DateFormatter,
) : Renderable {
    override fun getSpanType() = RenderableSpanType.FULL_WIDTH

    /**
     * A delivered order gets RATE only when it carries a service rating token; without one it gets
     * VIEW_ORDER.
     */
    fun getAction(): Action? = when (val status = orderMini.status) {
        is OrderStatus.Delivered -> {
            val rating = orderMini.serviceRatingToken
            val notRated = rating == null
            when (notRated) {
                true -> Action.VIEW_ORDER
                false -> Action.RATE
                else -> {
                    k_2.b()
                    null
                }
            }
        }
        // This branch is matched by equality, not by type, so only an Incidence wrapping exactly
        // RepreparedWithPendingPayment lands here.
        OrderStatus.Incidence(OrderIncidence.RepreparedWithPendingPayment) -> Action.PAY_PENDING_AMOUNT
        else -> Action.VIEW_ORDER
    }

    /**
     * Example: Prepared with Paid gives SEE_TICKET, and Prepared with any other sub-status gives
     * NONE. An incidence disrupted by the customer or the system gives CHAT, and a payment
     * incidence gives FIX.
     */
    fun getStatusAction(): Action? = when (val status = orderMini.status) {
        is OrderStatus.Confirmed -> Action.EDIT
        is OrderStatus.Prepared -> when (status.preparedStatus) {
            is PreparedStatus.Paid -> Action.SEE_TICKET
            else -> Action.NONE
        }
        is OrderStatus.Delivering, is OrderStatus.NextToDelivery -> Action.SEE_TICKET
        is OrderStatus.Delivered -> Action.REPEAT_PURCHASE
        is OrderStatus.Incidence -> when (status.incidence) {
            is OrderIncidence.RepreparedWithPendingPayment -> Action.NONE
            is OrderIncidence.DisruptedByCustomer, is OrderIncidence.DisruptedBySystem -> Action.CHAT
            is OrderIncidence.Payment -> Action.FIX
            is OrderIncidence.RepreparedWithPendingPayment -> Action.FIX
            else -> {
                k_2.b()
                null
            }
        }
        else -> Action.NONE
    }
}
