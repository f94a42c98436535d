/*
 * Feedback screen driven by the profile menu presenter. It has a toolbar with a close action, and
 * every click on its confirm button asks the presenter to send the feedback. The layout comes from
 * FragmentFeedbackBinding::inflate, exposed as bindingInflater.
 */
package es.bridavia.tienda.modules.profile.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import es.bridavia.tienda.common.extensions.setupToolbarClose
import es.bridavia.tienda.databinding.FragmentFeedbackBinding
import es.bridavia.tienda.modules.profile.ProfileMenuPresenter
import es.bridavia.tienda.modules.profile.ProfileMenuView
import app.profile.HiltFeedbackFragment

class FeedbackFragment :
    HiltFeedbackFragment<ProfileMenuPresenter, ProfileMenuView, FragmentFeedbackBinding>(),
    ProfileMenuView {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFeedbackBinding
        get() = FragmentFeedbackBinding::inflate

    override fun setupViews() {
        setupToolbarClose(binding.layoutToolbar.toolbar, null)
        binding.btnConfirm.setOnClickListener {
            presenter.sendFeedback()
        }
    }
}
