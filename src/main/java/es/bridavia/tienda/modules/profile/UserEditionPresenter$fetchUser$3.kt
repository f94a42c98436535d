package es.bridavia.tienda.modules.profile

import es.bridavia.tienda.model.user.User
import kotlin.coroutines.Continuation

/** UserEditionPresenter.fetchUser's step for each user fetched, under the name the compiler gave it: it is saved and shown. */
class `UserEditionPresenter$fetchUser$3`(
    private val presenter: UserEditionPresenter,
    continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(user: Any?) = FetchUserSuccess(presenter)(user as User)
}
