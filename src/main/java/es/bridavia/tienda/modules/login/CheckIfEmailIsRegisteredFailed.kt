/*
 * Hides the identify screen's loading view when the email registration check fails; nothing
 * happens if the view or its binding is null.
 */
package es.bridavia.tienda.modules.login

import databinding.IdentifyFragmentBinding
import registration.EmailIsRegistered
import es.bridavia.tienda.modules.login.fragment.IdentifyFragmentNew
import kotlinx.coroutines.flow.FlowCollector

suspend fun IdentifyPresenterNew.checkIfEmailIsRegisteredFailed(
    collector: FlowCollector<EmailIsRegistered>,
    t: Throwable?
) {
    ((view as IdentifyFragmentNew?)?.binding as IdentifyFragmentBinding?)
        ?.apply {
            with(loadingView) { hide() }
        }
}
