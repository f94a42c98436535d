/*
 * Failure callback for the identify flow that hides the loading indicator on the identify
 * fragment's main button. It ignores the cause, and does nothing without a view.
 */
package es.bridavia.tienda.modules.login

import es.bridavia.tienda.databinding.FragmentIdentifyBinding as InputFormBinding
import es.bridavia.tienda.modules.login.fragment.IdentifyFragment
import kotlinx.coroutines.flow.FlowCollector

internal class IdentifyPresenterOnError(private val presenter: IdentifyPresenter) : suspend (FlowCollector<*>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        presenter.view?.let {
            ((it as IdentifyFragment).binding as InputFormBinding).button.hideLoading()
        }
    }
}
