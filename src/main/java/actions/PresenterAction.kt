package actions

import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.result.ResultException

/**
 * A presenter's error step, one of ResultConsumer's kinds (7: the address map's save, which shows
 * the no-service dialog for an address out of delivery and the error otherwise).
 */
class PresenterAction(private val presenter: BasePresenter<*>, private val kind: Int) : (ResultException) -> Any? {
    override fun invoke(error: ResultException): Any? = app.dialogs.ResultConsumer(presenter, kind).invoke(error)
}
