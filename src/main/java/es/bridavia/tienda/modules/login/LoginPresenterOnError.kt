/*
 * Failure callback for the login flow that hides the loading indicator on the login fragment's
 * main button. It ignores the cause and does nothing when the view is detached.
 */
package es.bridavia.tienda.modules.login

import es.bridavia.tienda.databinding.FragmentLoginBinding as PasswordButtonBinding
import es.bridavia.tienda.modules.login.fragment.LoginFragment
import kotlinx.coroutines.flow.FlowCollector

internal class LoginPresenterOnError(private val presenter: LoginPresenter) : suspend (FlowCollector<*>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        presenter.view?.let {
            ((it as LoginFragment).binding as PasswordButtonBinding).button.hideLoading()
        }
    }
}
