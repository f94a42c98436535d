/*
 * Shows the account-deletion screen, where a confirmation switch gates the delete button and a
 * press on that button asks the presenter to request deletion. The presenter also hears each
 * switch change and the return from the report modal.
 */
package es.bridavia.tienda.modules.profile.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.e_2
import com.bumptech.glide.h_2
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.databinding.FragmentDeleteAccountBinding
import es.bridavia.tienda.modules.profile.DeleteAccountPresenter
import es.bridavia.tienda.modules.profile.DeleteAccountView
import app.profile.DeleteAccountFragmentBase

class DeleteAccountFragment :
    DeleteAccountFragmentBase<DeleteAccountPresenter, DeleteAccountView, FragmentDeleteAccountBinding>(),
    DeleteAccountView {

    val reportForResultLauncher = h_2.J(this) {
        presenter.onReportModalNavigation()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeleteAccountBinding
        get() = FragmentDeleteAccountBinding::inflate

    override fun setupViews() {
        setupToolbarBack(binding.layoutToolbar.toolbar, null)

        e_2.c0(binding.btnDelete) {
            presenter.requestDeleteAccount()
        }

        // Each toggle updates the presenter's acceptance text. It also enables the delete button
        // only while the switch is checked.
        binding.scConfirm.setOnCheckedChangeListener { _, isChecked ->
            presenter.setCheckAcceptText(isChecked)
            binding.btnDelete.isEnabled = isChecked
        }
    }
}
