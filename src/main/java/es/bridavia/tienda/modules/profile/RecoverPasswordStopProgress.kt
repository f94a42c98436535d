/*
 * Stops the loading state of the recover-password button that startRecoverProgress started, and
 * does nothing when no view is attached.
 */
package es.bridavia.tienda.modules.profile

import databinding.PasswordEditionBinding
import es.bridavia.tienda.modules.profile.fragment.PasswordEditionFragment

internal fun PasswordEditionPresenter.stopRecoverProgress() {
    val screenView = view ?: return
    val binding = (screenView as PasswordEditionFragment).binding as PasswordEditionBinding
    binding.recoverPasswordButton.stopLoading()
}
