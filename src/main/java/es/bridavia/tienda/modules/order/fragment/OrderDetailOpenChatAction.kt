/*
 * Tracks a ChatEvent with ChatSource.ORDER_DETAIL, then, when the view is an OrderDetailFragment,
 * starts the chat activity for the presenter's orderId. The event is tracked even when there is no
 * view.
 */
package es.bridavia.tienda.modules.order.fragment

import chat.ChatIntents
import es.bridavia.tienda.analytics.events.click.ChatSource
import es.bridavia.tienda.modules.order.detail.OrderDetailPresenter
import events.ChatEvent

internal class OrderDetailOpenChatAction(private val receiver: OrderDetailPresenter) : () -> Unit {
    override fun invoke() {
        receiver.dependencies.analytics.track(ChatEvent(ChatSource.ORDER_DETAIL, 3))
        (receiver.view as OrderDetailFragment?)?.let {
            val orderId = receiver.orderId
            it.startActivity(ChatIntents.chatIntent(it.requireActivity(), orderId, null))
        }
    }
}
