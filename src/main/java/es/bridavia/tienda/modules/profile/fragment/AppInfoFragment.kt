/*
 * Shows the app-information screen. Its rows for terms, privacy policy, licenses and account
 * deletion each hand a click to AppInfoPresenter. When the fragment is constructed, it registers a
 * result launcher whose callback asks the presenter to delete the account. hideSections lets the
 * screen drop the delete-account row and its divider.
 */
package es.bridavia.tienda.modules.profile.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.AppHelpers
import app.contracts.NavigationContract
import app.ui.binding.FragmentAppInfoBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.ViewExtensions
import es.bridavia.tienda.modules.profile.AppInfoPresenter
import es.bridavia.tienda.modules.profile.AppInfoView
import androidx.activity.result.ActivityResultLauncher
import app.profile.AppInfoFragmentBase

class AppInfoFragment : AppInfoFragmentBase<AppInfoPresenter, AppInfoView, FragmentAppInfoBinding>(), AppInfoView {
    val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAppInfoBinding = AppInfoBindingInflater
    /**
     * Registered in a property initializer, so registration happens when the fragment is
     * constructed, before it reaches any lifecycle state. The callback reads presenter only when a
     * result arrives.
     */
    val resultLauncher: ActivityResultLauncher<Any?> = AppHelpers.registerForResult(this, NavigationContract({
        presenter.deleteAccount()
    }, 3))
    override fun setupViews() {
        // The toolbar binding's thirdView is cast to Toolbar, which throws if that view is of
        // another type.
        ViewExtensions.setupToolbarBack(this, binding.layoutToolbar.thirdView as Toolbar, R.string.profile_information)
        binding.btnTermsAndConditions.setOnClickListener {
            presenter.openTermsIfEnabledWithFlag()
        }

        binding.btnPrivacyPolicy.setOnClickListener {
            presenter.openPrivacyIfEnabledWithFlag()
        }

        binding.btnLicenses.setOnClickListener {
            presenter.onViewLicensesClick()
        }

        binding.btnDeleteAccount.setOnClickListener {
            presenter.onDeleteAccountClick()
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAppInfoBinding get() = bindingFactory

    /**
     * GONE, unlike INVISIBLE, removes the row and its divider from layout, so nothing is left in
     * their place.
     */
    fun hideSections() {
        binding.btnDeleteAccount.visibility = View.GONE
        binding.dividerDeleteAccount.visibility = View.GONE
    }

}
