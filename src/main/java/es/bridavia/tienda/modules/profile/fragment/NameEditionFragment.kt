/*
 * Edits a user's first and last name. setupViews sets a back toolbar and attaches an
 * EditorActionListener to the last-name field. The options menu adds a save action that sends both
 * fields to the presenter's submitName. returnResult hands the updated User back to the host
 * activity under the key "EXTRA_NEW_USER" with RESULT_OK and then finishes that activity.
 */
package es.bridavia.tienda.modules.profile.fragment

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import app.profile.BaseNameEditionFragment
import app.profile.EditorActionListener
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.databinding.FragmentNameEditionBinding
import es.bridavia.tienda.model.user.User
import es.bridavia.tienda.modules.profile.NameEditionPresenter
import es.bridavia.tienda.modules.profile.NameEditionView

class NameEditionFragment :
    BaseNameEditionFragment<NameEditionPresenter, NameEditionView, FragmentNameEditionBinding>(),
    NameEditionView {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNameEditionBinding = FragmentNameEditionBinding::inflate

    override fun setupViews() {
        val toolbar: Toolbar = binding.layoutToolbar.toolbar
        setupToolbarBack(this, toolbar, R.string.profile_name_form_title)

        val binding = binding

        binding.etLastName.setOnEditorActionListener(EditorActionListener(this, binding, 1))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_save, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item, including save, still falls through to the super call for its return value.
        if (item.itemId == R.id.action_save) {

            // Text is passed as typed, with no trimming or empty check here. An empty field
            // arrives as an empty string.
            presenter.submitName(
                name = binding.etName.text.toString(),
                lastName = binding.etLastName.text.toString()
            )

        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * If the fragment is detached, activity is null and neither the result nor the finish happens.
     */
    fun returnResult(user: User) {

        val intent: Intent = Intent().putExtra("EXTRA_NEW_USER", user)

        // The result is set before finish so that the finished activity carries it.
        activity?.setResult(Activity.RESULT_OK, intent)

        activity?.finish()
    }
}
