/*
 * Starts the loading state of the recover-password button on the password edition screen, and does
 * nothing when no view is attached.
 */
package es.bridavia.tienda.modules.profile

import databinding.PasswordEditionBinding
import es.bridavia.tienda.modules.profile.fragment.PasswordEditionFragment

internal fun PasswordEditionPresenter.startRecoverProgress() {
    val screenView = view ?: return
    val binding = (screenView as PasswordEditionFragment).binding as PasswordEditionBinding
    binding.recoverPasswordButton.startLoading()
}
