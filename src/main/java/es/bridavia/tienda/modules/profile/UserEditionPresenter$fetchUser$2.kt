package es.bridavia.tienda.modules.profile

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** UserEditionPresenter.fetchUser's completion step, under the name the compiler gave it: the loading view goes. */
class `UserEditionPresenter$fetchUser$2`(
    private val presenter: UserEditionPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable?) = FetchUserHideLoading(presenter)()
}
