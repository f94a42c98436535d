/*
 * Calls the presenter's openChat, as the other two OpenChat actions also do.
 */
package es.bridavia.tienda.modules.order.fragment

import es.bridavia.tienda.modules.order.detail.OrderDetailPresenter

internal class OrderDetailOpenChatLastAction(private val receiver: OrderDetailPresenter) : () -> Unit {
    override fun invoke() {
        receiver.openChat()
    }
}
