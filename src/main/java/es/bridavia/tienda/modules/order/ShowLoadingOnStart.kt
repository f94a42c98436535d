/*
 * Shows the fragment's loading view when a file flow starts, and does nothing if the presenter has
 * no view.
 */
package es.bridavia.tienda.modules.order

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

fun FlowCollector<File>.showLoadingOnStart(presenter: OrderTicketPresenter) {
  (presenter.view as BaseMvpFragment<*, *, *>?)?.showLoadingView()
}
