package es.bridavia.tienda.modules.profile

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** recoverPasswordButtonClicked's start step, under the name the compiler gave it: the button shows its progress. */
class `PasswordEditionPresenter$recoverPasswordButtonClicked$1`(
    private val presenter: PasswordEditionPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = presenter.startRecoverProgress()
}
