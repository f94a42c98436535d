package es.bridavia.tienda.modules.profile

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** recoverPasswordButtonClicked's completion step, under the name the compiler gave it: the button's progress stops. */
class `PasswordEditionPresenter$recoverPasswordButtonClicked$2`(
    private val presenter: PasswordEditionPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable?) = presenter.stopRecoverProgress()
}
