package es.bridavia.tienda.modules.profile

import es.bridavia.tienda.modules.profile.fragment.DeleteAccountFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** onDeleteButtonClicked's start step, under the name the compiler gave it: the delete button shows its progress. */
class `DeleteAccountPresenter$onDeleteButtonClicked$1`(
    private val presenter: DeleteAccountPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        (presenter.view as DeleteAccountFragment?)?.binding?.btnDelete?.startLoading()
    }
}
