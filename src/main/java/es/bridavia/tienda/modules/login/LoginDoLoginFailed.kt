/*
 * Hides the login screen's loading view when the login attempt fails; nothing happens if the view
 * or its binding is null.
 */
package es.bridavia.tienda.modules.login

import databinding.LoginFragmentBinding
import es.bridavia.tienda.modules.login.fragment.LoginFragmentNew
import kotlinx.coroutines.flow.FlowCollector

suspend fun LoginPresenterNew.loginDoLoginFailed(collector: FlowCollector<Unit>, t: Throwable?) {
    ((view as LoginFragmentNew?)?.binding as LoginFragmentBinding?)
        ?.apply {
            with(loadingView) { hide() }
        }
}
