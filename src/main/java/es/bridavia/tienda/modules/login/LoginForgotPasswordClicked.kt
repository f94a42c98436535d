/*
 * Shows the login screen's loading view when forgot password is clicked, and the matching failed
 * handler hides it again.
 */
package es.bridavia.tienda.modules.login

import databinding.LoginFragmentBinding
import es.bridavia.tienda.modules.login.fragment.LoginFragmentNew
import kotlinx.coroutines.flow.FlowCollector

suspend fun LoginPresenterNew.loginForgotPasswordClicked(collector: FlowCollector<Unit>) {
    ((view as LoginFragmentNew?)?.binding as LoginFragmentBinding?)
        ?.apply {
            with(loadingView) { show() }
        }
}
