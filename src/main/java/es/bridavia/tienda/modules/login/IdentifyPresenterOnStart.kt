/*
 * Start callback for the identify flow that shows the loading indicator on the identify fragment's
 * main button, pairing with IdentifyPresenterOnError; without a view it does nothing.
 */
package es.bridavia.tienda.modules.login

import es.bridavia.tienda.databinding.FragmentIdentifyBinding as InputFormBinding
import es.bridavia.tienda.modules.login.fragment.IdentifyFragment
import kotlinx.coroutines.flow.FlowCollector

internal class IdentifyPresenterOnStart(private val presenter: IdentifyPresenter) : suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>) {
        presenter.view?.let {
            ((it as IdentifyFragment).binding as InputFormBinding).button.showLoading()
        }
    }
}
