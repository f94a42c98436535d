package es.bridavia.tienda.modules.profile

import es.bridavia.tienda.modules.profile.fragment.DeleteAccountFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** onDeleteButtonClicked's completion step, under the name the compiler gave it: the button's progress stops. */
class `DeleteAccountPresenter$onDeleteButtonClicked$2`(
    private val presenter: DeleteAccountPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable?) {
        (presenter.view as DeleteAccountFragment?)?.binding?.btnDelete?.stopLoading()
    }
}
