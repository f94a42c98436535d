/*
 * Polls the presenter's order payment state in a loop until the scope is cancelled. On each pass
 * it asks the repository for a polling flow and prepends the pooling state with onStart. It then
 * wraps the flow with the state collector and error handling and launches it in the scope.
 */
package es.bridavia.tienda.modules.order.detail

import es.bridavia.tienda.modules.order.ErrorHandlingFlow
import es.bridavia.tienda.common.extensions.catchErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.isActive

internal class StartRetryPaymentPoolingJob(private val presenter: OrderDetailPresenter, private val showError: Boolean) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each pass launches another collection in scope, so those jobs are cancelled
        // together with this loop.
        while (scope.isActive) {
            val flow = presenter.orderRepository.getOrderPaymentPollingResult(presenter.orderId)
            val combinedStatesFlow = flow.onStart(getPoolingState(presenter))
            // Errors go through the dependencies' error handler and a PoolingErrorHandler that
            // receives showError.
            ErrorHandlingFlow(combinedStatesFlow, getPoolingStateCollector(presenter, showError), 6)
                .catchErrors(presenter.dependencies.errorHandler, PoolingErrorHandler(0, presenter, showError))
                .launchIn(scope)
            // launchIn does not suspend, so collections start about once a second even while
            // earlier ones still run. This check skips the delay after cancellation.
            if (scope.isActive) {
                delay(1000)
            }
        }
    }
}
