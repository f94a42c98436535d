/*
 * Undoes the button progress that NewsletterCollector starts, reaching the fragment through the
 * presenter's view.
 */
package es.bridavia.tienda.modules.onboarding

import binding.NotifyMeBinding
import es.bridavia.tienda.modules.onboarding.fragment.NotifyMeFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hides the progress view when the newsletter subscription fails.
 */
internal class NewsletterErrorHandler(
    private val presenter: NotifyMePresenter
) {
    /**
     * Only the view is used here; with no view attached, nothing is hidden.
     */
    suspend operator fun invoke(collector: FlowCollector<Any>, error: Throwable?) {
        (presenter.view as NotifyMeFragment?)?.let {
            (it.binding as NotifyMeBinding).progressButton.hideProgress()
        }
    }
}
