/*
 * Sends a finished registration check to the login screen for a registered email and to sign-up
 * otherwise, passing the email paired with the presenter's entry point.
 */
package es.bridavia.tienda.modules.login

import es.bridavia.tienda.common.result.ResetAction
import registration.EmailIsRegistered
import es.bridavia.tienda.modules.login.fragment.IdentifyFragmentNew

fun IdentifyPresenterNew.checkIfEmailIsRegisteredFinished(
    email: String,
    result: EmailIsRegistered
) {
    if (result.isRegistered) {
        (view as IdentifyFragmentNew?)?.let { ifn ->
            val debouncer = ifn.clickDebouncer
            // The lock is checked and then set before launching, so a repeat result that arrives
            // while it is still set launches nothing.
            if (!debouncer.locked) {
                debouncer.locked = true
                ifn.loginLauncher.launch(email to loginEntryPoint, null)
                io.sentry.d_2.z(debouncer, debouncer.resetAction as ResetAction, 700L)
            }
        }
    } else {
        (view as IdentifyFragmentNew?)?.let { ifn ->
            val debouncer = ifn.clickDebouncer
            if (!debouncer.locked) {
                debouncer.locked = true
                ifn.signUpLauncher.launch(email to loginEntryPoint, null)
                io.sentry.d_2.z(debouncer, debouncer.resetAction as ResetAction, 700L)
            }
        }
    }
}
