/*
 * Handles the answer to whether an email already has an account by opening one of two screens from
 * the identify fragment. An existing account opens the login launcher; otherwise the register
 * launcher opens. Both launchers receive the email paired with the presenter's login entry point.
 * Nothing happens when the presenter has no view.
 */
package es.bridavia.tienda.modules.login

import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.modules.login.fragment.IdentifyFragment
import registration.EmailIsRegistered
import scheduling.DelayedActions

internal class IdentifyPresenterEmailRegistered(
    private val presenter: IdentifyPresenter,
    private val email: String
) : suspend (EmailIsRegistered) -> Unit {

    override suspend fun invoke(result: EmailIsRegistered) {
        // The two branches differ only in the launcher they use. Each branch does nothing while
        // the guard is locked, so a result that arrives during that time is dropped rather than
        // queued.
        when (result.accountExists) {
            true -> {
                val view = presenter.view
                if (view != null) {
                    val entryPoint = presenter.loginEntryPoint
                    val fragment = view as IdentifyFragment
                    val clickGuard = fragment.clickGuard
                    // The click guard keeps the navigation from being started twice
                    if (!clickGuard.locked) {
                        clickGuard.locked = true
                        fragment.loginLauncher.launch(Pair(email, entryPoint), null)
                        // The guard and its pendingJobs are passed to DelayedActions with 700L.
                        // This file sets locked but never clears it, so unlocking depends on that
                        // delayed action.
                        DelayedActions.postDelayed(clickGuard, clickGuard.pendingJobs as PendingJobs, 700L)
                    }
                }
            }
            false -> {
                val view = presenter.view
                if (view != null) {
                    val entryPoint = presenter.loginEntryPoint
                    val fragment = view as IdentifyFragment
                    val clickGuard = fragment.clickGuard
                    if (!clickGuard.locked) {
                        clickGuard.locked = true
                        fragment.registerLauncher.launch(Pair(email, entryPoint), null)
                        DelayedActions.postDelayed(clickGuard, clickGuard.pendingJobs as PendingJobs, 700L)
                    }
                }
            }
        }
    }
}
