/*
 * Shows the personal data screen with a back toolbar and three rows (name, email, password), each
 * given a UserEditionClickListener with its own index. setupViews also builds the launcher from a
 * contract that holds presenter::onUserChanged.
 */
package es.bridavia.tienda.modules.profile.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.h_2
import app.contracts.AddPaymentContracts
import databinding.FragmentUserEditionBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.ViewExtensions
import es.bridavia.tienda.modules.profile.UserEditionPresenter
import es.bridavia.tienda.modules.profile.UserEditionView
import app.profile.InjectedFragment
import app.profile.UserEditionClickListener
import androidx.activity.result.ActivityResultLauncher

class UserEditionFragment : InjectedFragment<UserEditionPresenter, UserEditionView, FragmentUserEditionBinding>(), UserEditionView {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUserEditionBinding? = UserEditionFragmentBindingInflater

    /**
     * Set only in setupViews; reading it, or userEditionLauncher, before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userChangeLauncher: ActivityResultLauncher<Any?>


    override fun setupViews() {
        ViewExtensions.setupToolbarBack(this, binding.layoutToolbar.toolbar, R.string.profile_section_title_personal_data)

        binding.clName.setOnClickListener(UserEditionClickListener(this, 0))

        binding.clEmail.setOnClickListener(UserEditionClickListener(this, 1))

        binding.clPassword.setOnClickListener(UserEditionClickListener(this, 2))

        // presenter::onUserChanged is a bound reference, so it keeps the presenter instance
        // present at this call.
        userChangeLauncher = h_2.J(this, AddPaymentContracts(2, presenter::onUserChanged))
    }

    /** The double-tap guard, under the name the row clicks read it by. */
    val time get() = doubleTapBlocker

    /** The launcher of the name and e-mail screens, under the name the row clicks use. */
    val userEditionLauncher get() = userChangeLauncher
}
