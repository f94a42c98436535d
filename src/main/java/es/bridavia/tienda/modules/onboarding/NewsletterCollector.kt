package es.bridavia.tienda.modules.onboarding

import binding.NotifyMeBinding
import es.bridavia.tienda.modules.onboarding.fragment.NotifyMeFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles a mail newsletter subscription attempt by showing a progress view.
 */
internal class NewsletterCollector(
    private val presenter: NotifyMePresenter
) {
    /**
     * Runs when a subscription attempt starts; it only shows button progress, emits nothing, and
     * does nothing without a view.
     */
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        (presenter.view as NotifyMeFragment?)?.let {
            (it.binding as NotifyMeBinding).progressButton.showProgress()
        }
    }
}
