/*
 * Handles an incidence detail response. It first checks that the presenter's context is an order
 * whose status is an incidence. If so, it stores the response's payment method on the presenter,
 * tracks the incidence screen with the reason and fills the detail list with a reason row followed
 * by a payment method row.
 */
package es.bridavia.tienda.modules.payments

import analytics.IncidenceDetailScreen
import es.bridavia.tienda.model.order.OrderStatus
import es.bridavia.tienda.model.payment.PaymentMethodContext
import es.bridavia.tienda.modules.payments.fragment.IncidenceDetailFragment
import app.order.serializers.OrderIncidenceDetailResponse
import app.payment.serializers.ItemIncidenceReason
import app.payment.serializers.ItemPaymentMethod

private class IncidenceDetailCollector(
    private val presenter: PaymentMethodPresenter
) {
    operator fun invoke(data: OrderIncidenceDetailResponse) {
        // This is null when the context is not an order, the order or its status is null, or the
        // status is not an incidence.
        val orderStatus = ((presenter.context as? PaymentMethodContext.Order)?.order?.status as? OrderStatus.Incidence)
        when (orderStatus) {
            null -> {
                // only orders in incidence status can be shown in this screen
                val exception = IllegalStateException("Invalid status in incidence screen")
                // In this case nothing is stored, tracked or shown; the error is only reported.
                presenter.errorReporter.recordAndReport(exception)
            }
            else -> {
                presenter.paymentMethod = data.paymentMethod
                presenter.dependencies.analytics.track(
                    IncidenceDetailScreen(
                        reason = data.reason
                    )
                )

                (presenter.view as IncidenceDetailFragment?)?.detailAdapter?.submitList(
                    listOf(
                        ItemIncidenceReason(
                            reason = data.reason,
                            incidenceStatus = orderStatus,
                        ),
                        ItemPaymentMethod(
                            paymentMethod = data.paymentMethod,
                            isAddPaymentMethodEnabled = false
                        ),
                    )
                )
            }
        }
    }
}
