/*
 * Base of the address form screen; subclasses fix the presenter and view types. setupViews
 * forwards each field's text and focus changes, and the answers to the town and postal-code
 * dialogs, to the presenter, which owns validation. The save menu item reads saveEnabled only when
 * the menu is built, and a tap on it calls presenter.saveAddress. An address that comes back
 * through mapLauncher closes the hosting activity with an OK result carrying it.
 */
package es.bridavia.tienda.modules.address.fragment

import android.app.Activity
import android.content.Intent
import android.support.v4.media.session.a_2
import android.view.Menu
import android.view.MenuInflater
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.h_2
import dialog.ConfirmDialogBuilder
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.databinding.FragmentAddressFormNewBinding
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.modules.addresses.AddressFormPresenter
import es.bridavia.tienda.modules.addresses.AddressFormView
import location.AddressResultCallback
import text.TextChangeWatcher

abstract class AddressFormFragment<P : AddressFormPresenter, V : AddressFormView> :
    BaseMvpFragment<P, V, FragmentAddressFormNewBinding>(),
    AddressFormView {

    /**
     * setupToolbar runs before the field listeners, so the toolbar exists before the menu is
     * attached to it.
     */
    override fun setupViews() {
        // The save action is this screen's options menu (onCreateOptionsMenu), shown in its toolbar.
        setHasOptionsMenu(true)
        setupToolbar()
        with(binding) {
            etStreet.addTextChangedListener { presenter.onStreetChanged(it) }
            etNumber.addTextChangedListener { presenter.onNumberChanged(it) }
            etDetail.addTextChangedListener { presenter.onDetailChanged(it) }
            etPostalCode.addTextChangedListener { presenter.onPostalCodeChanged(it) }
            etTown.addTextChangedListener { presenter.onTownChanged(it) }
            val commentsListener = { text: String -> presenter.onCommentsChanged(text) }
            // The comments field is a nested binding, so its EditText is reached through
            // viewBinding; its text goes to onCommentsChanged through commentsListener.
            a_2.c(etComments.viewBinding.editText as EditText, TextChangeWatcher(commentsListener, 1))
            // Only town, postal code and number report focus changes; street, detail and comments
            // report their text only.
            etTown.setOnFocusChangeListener { _, hasFocus -> presenter.onTownFocusChanged(hasFocus) }
            etPostalCode.setOnFocusChangeListener { _, hasFocus -> presenter.onPostalCodeFocusChanged(hasFocus) }
            etNumber.setOnFocusChangeListener { _, hasFocus -> presenter.onNumberFocusChanged(hasFocus) }
        }
        // Each dialog tag pairs a confirm lambda and a reject lambda, so both answers of that
        // dialog reach the presenter.
        h_2.N(this, "ConfirmTownDialog", { presenter.onTownConfirmed() }, { presenter.onTownRejected() })
        h_2.N(this, "WrongPostalCodeDialog", { presenter.onWrongPostalCodeAccepted() }, { presenter.onWrongPostalCodeRejected() })
    }

    final override val bindingInflater: (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> FragmentAddressFormNewBinding =
        FragmentAddressFormNewBinding::inflate

    /**
     * Read only in onCreateOptionsMenu, so a change takes effect the next time the menu is
     * rebuilt.
     */
    @JvmField var saveEnabled = false

    val mapLauncher = h_2.J(this, AddressResultCallback(::onAddressAdded))

    private fun onAddressAdded(address: Address) {
        activity?.apply {
            // Uses the same "extra.ADDRESS_RESULT" key that AddressConfirmationFragment reads the
            // chosen address from.
            setResult(Activity.RESULT_OK, Intent().putExtra("extra.ADDRESS_RESULT", address))
            finish()
        }
    }

    // region Menu
    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_save, menu)
        super.onCreateOptionsMenu(menu, inflater)
        menu.findItem(R.id.action_save)?.apply {
            isEnabled = saveEnabled
            // Returning true consumes the click, so the item is not also dispatched to
            // onOptionsItemSelected.
            setOnMenuItemClickListener { presenter.saveAddress(); true }
        }
    }

    // endregion

    // region View
    override fun setupToolbar() = setupToolbarBack(binding.toolbar.root as Toolbar, R.string.address_form_title)

    final override fun showAlertDialog(@StringRes title: Int, @StringRes message: Int, callback: MaterialDialog.SingleButtonCallback) {
        // Without an attached activity no dialog is shown and the callback never runs.
        val context = activity ?: return
        hideKeyboard()
        ConfirmDialogBuilder(context).apply {
            setTitle(title)
            setMessage(message)
            // Positive means modify and negative means save, so the callback tells the choices
            // apart by which button was pressed.
            setPositiveButton(R.string.address_alert_button_modify)
            setNegativeButton(R.string.address_alert_button_save)
            cancelable = false
            this.callback = callback
            // The keyboard is hidden both before the dialog appears and after it is dismissed, so
            // it does not reappear over the form.
            onDismiss = { hideKeyboard() }
        }.show()
    }
    // endregion
}
