/*
 * Start callback for the login flow. It first clears any loading state on the forgot-password
 * button, then shows loading on the main button, so only the login action appears busy.
 */
package es.bridavia.tienda.modules.login

import es.bridavia.tienda.databinding.FragmentLoginBinding as PasswordButtonBinding
import es.bridavia.tienda.modules.login.fragment.LoginFragment
import kotlinx.coroutines.flow.FlowCollector

internal class LoginPresenterOnStart(private val presenter: LoginPresenter) : suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>) {
        presenter.view?.let {
            ((it as LoginFragment).binding as PasswordButtonBinding).forgotPasswordButton.hideLoading()
        }
        presenter.view?.let {
            ((it as LoginFragment).binding as PasswordButtonBinding).button.showLoading()
        }
    }
}
