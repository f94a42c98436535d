/*
 * Starts a login attempt on screen by hiding any earlier error and then showing the loading view;
 * a null view or binding skips each step.
 */
package es.bridavia.tienda.modules.login

import databinding.LoginFragmentBinding
import es.bridavia.tienda.modules.login.fragment.LoginFragmentNew
import kotlinx.coroutines.flow.FlowCollector

suspend fun LoginPresenterNew.loginDoLoginStarted(collector: FlowCollector<Unit>) {
    ((view as LoginFragmentNew?)?.binding as LoginFragmentBinding?)
        ?.apply {
            with(errorView) { hide() }
        }
    ((view as LoginFragmentNew?)?.binding as LoginFragmentBinding?)
        ?.apply {
            with(loadingView) { show() }
        }
}
