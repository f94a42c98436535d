/*
 * Hides the loading dialog and, when the view is a StartupFragment, opens the service rating
 * screen for the token and step.
 */
package es.bridavia.tienda.modules.startup

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.model.servicerating.ServiceRatingStep
import es.bridavia.tienda.modules.startup.fragment.StartupFragment

internal suspend fun StartupPresenter.getServiceRatingHandleSuccess1(
    step: ServiceRatingStep,
    token: String
) {
    (view as? BaseMvpFragment<*, *, *>)?.hideLoadingDialog()
    (view as? StartupFragment)?.openServiceRating(token, step)
}
