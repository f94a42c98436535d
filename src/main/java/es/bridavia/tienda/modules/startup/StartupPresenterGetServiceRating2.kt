/*
 * Loads the first rating step in the presenter scope without waiting for it. Each emitted step
 * goes to the success handler, and errors pass through the error handler to
 * handleServiceRatingResult with the token.
 */
package es.bridavia.tienda.modules.startup

import es.bridavia.tienda.common.extensions.catchErrors
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.model.rating.ServiceRating

internal suspend fun StartupPresenter.getServiceRating2(
    token: String,
    link: ServiceRating
) {
    deeplinkRepository.getServiceRatingStep(link.firstStepId, token)
        .onEach { step ->
            getServiceRatingHandleSuccess1(step, token)
        }
        .catchErrors(dependencies.errorHandler) {
            StartupPresenter.handleServiceRatingResult(this, token, it)
        }
        .launchIn(scope)
}
