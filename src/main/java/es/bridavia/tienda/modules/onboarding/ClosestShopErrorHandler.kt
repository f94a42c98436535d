package es.bridavia.tienda.modules.onboarding

import es.bridavia.tienda.modules.onboarding.fragment.NotifyMeFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles a failed closest-shop request by animating out the view.
 */
internal class ClosestShopErrorHandler(
    private val presenter: NotifyMePresenter
) {
    /**
     * Every error is handled the same way, nothing is emitted to the collector, and a null view is
     * ignored.
     */
    suspend operator fun invoke(collector: FlowCollector<Any>, error: Throwable) {
        (presenter.view as NotifyMeFragment?)?.animateOut()
    }
}
