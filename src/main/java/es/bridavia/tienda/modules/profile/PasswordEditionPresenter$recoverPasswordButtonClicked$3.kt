package es.bridavia.tienda.modules.profile

import kotlin.coroutines.Continuation

/** recoverPasswordButtonClicked's success step, under the name the compiler gave it: the dialog says where the link went. */
class `PasswordEditionPresenter$recoverPasswordButtonClicked$3`(
    private val presenter: PasswordEditionPresenter,
    private val email: String,
    continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) = presenter.showRecoverPasswordDialog(email)
}
