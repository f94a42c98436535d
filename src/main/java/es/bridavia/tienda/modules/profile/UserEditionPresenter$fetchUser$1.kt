package es.bridavia.tienda.modules.profile

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** UserEditionPresenter.fetchUser's start step, under the name the compiler gave it: the loading view shows. */
class `UserEditionPresenter$fetchUser$1`(
    private val presenter: UserEditionPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = FetchUserShowLoading(presenter)()
}
