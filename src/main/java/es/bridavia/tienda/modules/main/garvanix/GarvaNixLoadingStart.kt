/*
 * Shows the presenter's loading view and ignores the collector argument.
 */
package es.bridavia.tienda.modules.main.garvanix

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import kotlinx.coroutines.flow.FlowCollector

internal class GarvaNixLoadingStart(
    private val presenter: GarvaNixListPresenter
) : suspend (FlowCollector<*>) -> Unit {
    /**
     * Does nothing when view is null; otherwise view must be a BaseMvpFragment.
     */
    override suspend fun invoke(collector: FlowCollector<*>) {
        (presenter.view as BaseMvpFragment<*, *, *>?)?.showLoadingView()
    }
}
