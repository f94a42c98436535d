/*
 * Hides the login screen's loading view when the forgot password request fails; a null view or
 * binding leaves the screen unchanged.
 */
package es.bridavia.tienda.modules.login

import databinding.LoginFragmentBinding
import es.bridavia.tienda.modules.login.fragment.LoginFragmentNew
import kotlinx.coroutines.flow.FlowCollector

suspend fun LoginPresenterNew.loginForgotPasswordFailed(collector: FlowCollector<Unit>, t: Throwable?) {
    ((view as LoginFragmentNew?)?.binding as LoginFragmentBinding?)
        ?.apply {
            with(loadingView) { hide() }
        }
}
