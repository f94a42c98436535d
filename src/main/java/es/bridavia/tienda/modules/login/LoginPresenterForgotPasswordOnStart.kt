package es.bridavia.tienda.modules.login

import es.bridavia.tienda.databinding.FragmentLoginBinding as PasswordButtonBinding
import es.bridavia.tienda.modules.login.fragment.LoginFragment
import kotlinx.coroutines.flow.FlowCollector

internal class LoginPresenterForgotPasswordOnStart(private val presenter: LoginPresenter) : suspend (FlowCollector<*>) -> Unit {

    /**
     * Unlike login start, the forgot-password flow puts its spinner on the forgot-password button.
     */
    override suspend fun invoke(collector: FlowCollector<*>) {
        presenter.view?.let {
            ((it as LoginFragment).binding as PasswordButtonBinding).forgotPasswordButton.showLoading()
        }
    }
}
