/*
 * Hides the register view's loading dialog when the flow completes, whether or not a throwable is
 * passed, and does nothing while no view is attached.
 */
package es.bridavia.tienda.modules.login

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import kotlinx.coroutines.flow.FlowCollector

internal class TermsAcceptedHideLoading(
    private val presenter: RegisterPresenter
) {
    suspend operator fun invoke(collector: FlowCollector<*>, throwable: Throwable?) {
        (presenter.view as BaseMvpFragment<*, *, *>?)?.hideLoadingDialog()
    }
}
