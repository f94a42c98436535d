/*
 * Lets the user edit their e-mail. The keyboard's done action and the save menu item both send the
 * typed text to the presenter for validation. A password entered in the PasswordDialog is
 * forwarded to the presenter as confirmation. Finishing hands the user back to the calling
 * activity as a RESULT_OK result.
 */
package es.bridavia.tienda.modules.profile.fragment

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setDialogResultListener
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.databinding.FragmentEmailEditionBinding
import es.bridavia.tienda.model.user.User
import es.bridavia.tienda.modules.profile.EmailEditionPresenter
import es.bridavia.tienda.modules.profile.EmailEditionView
import app.profile.EmailEditionFragmentBase

class EmailEditionFragment :
    EmailEditionFragmentBase<EmailEditionPresenter, EmailEditionView, FragmentEmailEditionBinding>(),
    EmailEditionView {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEmailEditionBinding
        get() = FragmentEmailEditionBinding::inflate

    override fun setupViews() {
        setupToolbarBack(binding.layoutToolbar.toolbar, R.string.profile_email_form_title)

        // Returns true for every action id, so the field consumes all editor actions, not only
        // IME_ACTION_DONE.
        binding.etEmail.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    presenter.validateEmail(binding.etEmail.text.toString())
                }
            }
            true
        }

        setDialogResultListener("PasswordDialog") { password: String ->
            presenter.onPasswordConfirmed(password)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_save, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_save -> presenter.validateEmail(binding.etEmail.text.toString())
        }
        // The save item is handled above, yet the menu system still receives the superclass's
        // return value.
        return super.onOptionsItemSelected(item)
    }

    fun returnUserResult(user: User) {
        // The caller reads the updated user from the EXTRA_NEW_USER extra. With no attached
        // activity, no result is set and nothing is finished.
        val result = Intent().putExtra("EXTRA_NEW_USER", user)
        activity?.setResult(Activity.RESULT_OK, result)
        activity?.finish()
    }

    /** Back to the profile with the user whose e-mail changed (or stayed). */
    fun navigateToProfile(user: User) = returnUserResult(user)
}
