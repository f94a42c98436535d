/*
 * Hides the presenter's loading view when a file flow completes, ignoring the cause, so it also
 * hides on errors.
 */
package es.bridavia.tienda.modules.order

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

fun FlowCollector<File>.hideLoadingOnCompletion(presenter: OrderTicketPresenter, cause: Throwable?) {
    (presenter.view as BaseMvpFragment<*, *, *>?)?.hideLoadingView()
}
