/*
 * Shows the identify screen's loading view when the email registration check starts, and the
 * failed handler hides it again; a null view or binding makes this do nothing.
 */
package es.bridavia.tienda.modules.login

import databinding.IdentifyFragmentBinding
import registration.EmailIsRegistered
import es.bridavia.tienda.modules.login.fragment.IdentifyFragmentNew
import kotlinx.coroutines.flow.FlowCollector

suspend fun IdentifyPresenterNew.checkIfEmailIsRegisteredStarted(collector: FlowCollector<EmailIsRegistered>) {
    ((view as IdentifyFragmentNew?)?.binding as IdentifyFragmentBinding?)?.apply {
        with(loadingView) { show() }
    }
}
