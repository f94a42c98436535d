/*
 * Restarts payment polling after a pending-payment resolve response arrives. The earlier job kept
 * in presenter.pollingJob is cancelled, and a new one is launched in presenter.scope and stored in
 * that same field.
 */
package es.bridavia.tienda.modules.order.detail

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.payment.serializers.PaymentIncidentResolveResponse

/** Cancels any running payment polling and starts a new retry polling job. */
internal class OrderDetailPresenterResolvePendingPayment3(
    private val presenter: OrderDetailPresenter
) : suspend (PaymentIncidentResolveResponse) -> Unit {

    override suspend fun invoke(paymentIncidentResolveResponse: PaymentIncidentResolveResponse) {
        val orderDetailPresenter = presenter
        // pollingJob is null until polling has started, so there may be nothing to cancel.
        val job: Job? = orderDetailPresenter.pollingJob
        if (job != null) {
            // Cancelling first keeps the earlier polling loop from running alongside the new one.
            job.cancel(null)
        }
        // The response itself is not read; only its arrival triggers the restart.
        orderDetailPresenter.pollingJob = orderDetailPresenter.scope.launch(
            block = OrderDetailPresenterStartRetryPaymentPooling1(presenter, true)
        )
    }
}
