package es.bridavia.tienda.modules.login

import es.bridavia.tienda.databinding.FragmentLoginBinding as PasswordButtonBinding
import es.bridavia.tienda.modules.login.fragment.LoginFragment
import kotlinx.coroutines.flow.FlowCollector

internal class LoginPresenterForgotPasswordOnError(private val presenter: LoginPresenter) : suspend (FlowCollector<*>, Throwable?) -> Unit {

    /**
     * Clears the forgot-password button's loading state on failure. A detached view makes this a
     * no-op.
     */
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        presenter.view?.let {
            ((it as LoginFragment).binding as PasswordButtonBinding).forgotPasswordButton.hideLoading()
        }
    }
}
