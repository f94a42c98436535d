/*
 * Shows the register view's loading dialog when the flow starts, and does nothing while the
 * presenter has no view attached.
 */
package es.bridavia.tienda.modules.login

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import kotlinx.coroutines.flow.FlowCollector

internal class TermsAcceptedShowLoading(
    private val presenter: RegisterPresenter
) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        (presenter.view as BaseMvpFragment<*, *, *>?)?.showLoadingDialog()
    }
}
