/*
 * Extension functions on ServiceRatingPresenter handle the result of editing a rating.
 * onServiceRatingEdited stores the edited rating's token and, when the rating has an answer id,
 * collects the repository's next step in the presenter scope. Each emitted step goes to
 * onNextStep, which appends it to steps, hides the loading dialog and shows the current step.
 * showLoadingDialogOnEdit is the counterpart that shows the dialog, and two function classes
 * forward to these entry points.
 */
package es.bridavia.tienda.modules.servicerating

import app.model.rating.ServiceRating
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.model.servicerating.ServiceRatingStep
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun ServiceRatingPresenter.onServiceRatingEdited(editedServiceRating: ServiceRating) {
  // The token is stored first because the step request below reads serviceRatingId.
  serviceRatingId = editedServiceRating.token
  // With a null answerId no request is launched, so no step is added.
  editedServiceRating.answerId
    ?.let { answeredId ->
      repository.getServiceRatingStep(answeredId, serviceRatingId)
        .onEach { onNextStep(it as ServiceRatingStep) }
        .catchErrors(dependencies.errorHandler, ServiceRatingErrorHandler(this, 0))
        .launchIn(scope)
    }
}

internal suspend fun ServiceRatingPresenter.onNextStep(step: ServiceRatingStep) {
  // A new list is built with the step at the end, and currentStep() then reads from it.
  steps = steps + step
  view?.let {
    (it as BaseMvpFragment<ServiceRatingPresenter, ServiceRatingView, *>).hideLoadingDialog()
  }
  showStep(currentStep())
}

internal fun ServiceRatingPresenter.showLoadingDialogOnEdit() {
  view?.let {
    (it as BaseMvpFragment<ServiceRatingPresenter, ServiceRatingView, *>).showLoadingDialog()
  }
}

/** selectChoice's request start, under the name the compiler gave it: the loading dialog shows. */
class `ServiceRatingPresenter$editServiceRatingWithChoice$1`(
  private val presenter: ServiceRatingPresenter,
  continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
  override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) = presenter.showLoadingDialogOnEdit()
}

/** selectChoice's edited rating, under the name the compiler gave it: the next step is fetched. */
class `ServiceRatingPresenter$editServiceRatingWithChoice$2`(
  private val presenter: ServiceRatingPresenter,
  continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (Any?) -> Unit {
  override suspend fun invoke(edited: Any?) = presenter.onServiceRatingEdited(edited as ServiceRating)
}
