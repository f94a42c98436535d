package es.bridavia.tienda.modules.order.detail

import app.model.rating.ServiceRating
import app.payment.serializers.PaymentState
import es.bridavia.tienda.model.servicerating.ServiceRatingStep
import kotlinx.coroutines.flow.FlowCollector

// The order detail's flow steps under the names its helpers use for them.

/** The detail's view, as the flow steps cast it. */
internal typealias OrderDetailPresenterView = OrderDetailView

/** The error step of the detail's flows, by kind. */
internal typealias OrderDetailPresenterCallback = OrderDetailErrorHandler

/** The error step of the payment polling: stops polling and reports the error when asked to. */
internal typealias PoolingErrorHandler = OrderDetailCallback

/** The payment polling loop. */
internal typealias OrderDetailPresenterStartRetryPaymentPooling1 = StartRetryPaymentPoolingJob

/** Shows the loading dialog while the service rating's first step loads. */
internal typealias OrderDetailPresenterHandleGetServiceRatingSuccess1 = OrderDetailPresenterOnServiceRatingClicked1

/** Opens the service rating at the step that loaded. */
internal class OrderDetailPresenterHandleGetServiceRatingSuccess2(
    private val serviceRating: ServiceRating,
    private val presenter: OrderDetailPresenter,
) : suspend (ServiceRatingStep) -> Unit {
    override suspend fun invoke(step: ServiceRatingStep) {
        ServiceRatingStepHandler(serviceRating, presenter).invoke(step)
    }
}

/** Each polling pass first shows the loading dialog. */
internal fun getPoolingState(presenter: OrderDetailPresenter): suspend FlowCollector<PaymentState>.() -> Unit =
    { presenter.onPoolingState() }

/** Each polled state goes to PoolingStateHandler. */
internal fun getPoolingStateCollector(presenter: OrderDetailPresenter, showError: Boolean): suspend (PaymentState) -> Unit =
    { state -> PoolingStateHandler(presenter, showError).invoke(state) }
