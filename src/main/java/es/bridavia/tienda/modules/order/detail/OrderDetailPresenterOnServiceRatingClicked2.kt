/*
 * Turns a received service rating into a request for its first step. The step comes from the
 * presenter's order repository, keyed by the rating's firstStepId and token. Loading is shown when
 * that flow starts, and each step goes to a success handler that also holds the rating. Errors go
 * to the presenter's error handler, and the whole chain is launched in the presenter's scope.
 */
package es.bridavia.tienda.modules.order.detail

import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.modules.order.ErrorHandlingFlow
import es.bridavia.tienda.repository.order.OrderRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import app.model.rating.ServiceRating

/** Loads the first step of a service rating and hands it to the presenter. */
internal class OrderDetailPresenterOnServiceRatingClicked2(
    private val presenter: OrderDetailPresenter
) : suspend (ServiceRating) -> Unit {

    /**
     * The step is not returned: this method only launches the chain and returns, and the result
     * reaches the presenter later inside presenter.scope.
     */
    fun handleServiceRating(serviceRating: ServiceRating) {
        val orderRepository: OrderRepository = presenter.orderRepository
        val token = serviceRating.token
        val serviceRatingStep = orderRepository.getServiceRatingStep(serviceRating.firstStepId, token)
        val serviceRatingStepWithLoading =
            serviceRatingStep.onStart(OrderDetailPresenterHandleGetServiceRatingSuccess1(presenter))
        val onServiceRatingStep = OrderDetailPresenterHandleGetServiceRatingSuccess2(serviceRating, presenter)
        // The Job returned by launchIn is not stored, so this request stops only when it completes
        // or presenter.scope is cancelled.
        ErrorHandlingFlow(serviceRatingStepWithLoading, onServiceRatingStep, 6)
            .catchErrors(presenter.dependencies.errorHandler, OrderDetailPresenterCallback(presenter, 2))
            .launchIn(presenter.scope)
    }

    /**
     * Because handleServiceRating does not suspend, invoke returns without waiting for the step to
     * load.
     */
    override suspend fun invoke(serviceRating: ServiceRating) {
        handleServiceRating(serviceRating)
    }
}
