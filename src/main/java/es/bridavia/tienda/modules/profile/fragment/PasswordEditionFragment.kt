/*
 * Shows the password screen. initViews gives it a back toolbar titled with the reset-password
 * string and passes taps on the recover button to the presenter.
 */
package es.bridavia.tienda.modules.profile.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentPasswordEditionBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.modules.profile.PasswordEditionPresenter
import es.bridavia.tienda.modules.profile.ProfileScreenView
import screens.ProfileBaseFragment

class PasswordEditionFragment :
        ProfileBaseFragment<PasswordEditionPresenter, ProfileScreenView, FragmentPasswordEditionBinding>(),
        ProfileScreenView {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPasswordEditionBinding =
            FragmentPasswordEditionBinding::inflate

    override fun initViews() {
        setupToolbarBack(binding.layoutToolbar.toolbar, R.string.profile_reset_password_title)
        // The fragment only forwards the tap and reads no input from the screen, so
        // recoverPassword takes no arguments.
        binding.btnRecoverPassword.setOnClickListener { presenter.recoverPassword() }
    }
}
