/*
 * Abstract base for address form screens, built on MvpFragment with the new address form binding
 * and acting as its own AddressFormView. setupListeners wires the toolbar, then a text-change
 * listener for each form field, focus listeners on town, postal code and number, and handlers for
 * the "ConfirmTownDialog" result. The save menu item is enabled from saveEnabled, and alert
 * dialogs route the user's choice to a caller-supplied listener. A picked address is handed back
 * to the calling activity through onAddressAdded, which then finishes it.
 */
package es.bridavia.tienda.modules.address.fragment

import android.content.Intent
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import callback.FunctionAdapter
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import dialog.AlertDialogBuilder
import dialog.AlertDialogListener
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.FragmentExtensions
import es.bridavia.tienda.common.view.fragment.MvpFragment
import es.bridavia.tienda.databinding.FragmentAddressFormNewBinding
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.modules.addresses.AddressFormPresenter
import es.bridavia.tienda.modules.addresses.AddressFormView
import androidx.activity.result.ActivityResultLauncher
import watchers.TextWatcherAdapter

public abstract class AddressFormFragmentNew<P : AddressFormPresenter, V : AddressFormView> :
    MvpFragment<P, V, FragmentAddressFormNewBinding>(), AddressFormView {
  /**
   * Read only when the options menu is built, so the save item's enabled state reflects this value
   * as of the last menu creation.
   */
  var saveEnabled: Boolean  = false

  final override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) ->
      FragmentAddressFormNewBinding = FragmentAddressFormNewBinding::inflate
  /**
   * As a property initializer this runs during construction, passing this fragment and
   * onAddressAdded, wrapped in FunctionAdapter, to a_2.y.
   */
  val mapLauncher: ActivityResultLauncher<Any?> = a_2.y(this,
      FunctionAdapter(this::onAddressAdded))

  open fun setupToolbar() {
      val binding: FragmentAddressFormNewBinding = requireBinding()
      FragmentExtensions.setupToolbar(this, binding.toolbar.toolbar as Toolbar, R.string.address_form_title)
  }

  fun showAlertDialog(titleResId: Int, messageResId: Int, alertDialogListener: AlertDialogListener) {
      val activity: FragmentActivity? = getActivity()
      // Returns silently when the fragment is detached, so no dialog appears and the listener is
      // never called.
      if (activity == null) { return }
      this.prepareForDialog()
      val alertDialogBuilder: AlertDialogBuilder = AlertDialogBuilder(activity)
      alertDialogBuilder.setTitle(titleResId)
      alertDialogBuilder.setMessage(messageResId)
      alertDialogBuilder.setNegativeButtonText(R.string.address_alert_button_modify)
      alertDialogBuilder.setPositiveButtonText(R.string.address_alert_button_save)
      // Not cancelable, so the dialog closes only through its modify or save buttons.
      alertDialogBuilder.cancelable = false
      alertDialogBuilder.listener = alertDialogListener
      alertDialogBuilder.dismissListener = AddressAlertCallback(this, 3)
      alertDialogBuilder.show()
  }

  /**
   * Result code -1 is Activity.RESULT_OK; the address goes back under "extra.ADDRESS_RESULT" and
   * the host activity closes. Nothing happens if the fragment is detached.
   */
  private fun onAddressAdded(address: Address) {
      val activity: FragmentActivity? = getActivity()
      if (activity != null) {
          val intent: Intent  = Intent()
          intent.putExtra("extra.ADDRESS_RESULT", address)
          activity.setResult(-1, intent)
          activity.finish()
      }
  }

  final override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
      menuInflater.inflate(R.menu.menu_save, menu)
      super.onCreateOptionsMenu(menu, menuInflater)
      val item: MenuItem? = menu.findItem(R.id.action_save)
      // findItem returns null if the inflated menu lacks action_save, in which case no click
      // handler is set.
      if (item != null) {
          item.isEnabled = this.saveEnabled
          item.setOnMenuItemClickListener(SaveMenuClickListener(this, 1))
      }
  }

  override fun setupListeners() {
      this.setupToolbar()
      val binding: FragmentAddressFormNewBinding = requireBinding()
      // Each field listener gets this fragment and the binding plus its own integer code; the
      // postal code field uses a different constructor with no code.
      binding.etNumber.setTextChangeListener(AddressFieldChangeListener(this, binding, 0))
      binding.etDetail.setTextChangeListener(AddressFieldChangeListener(this, binding, 1))
      binding.etPostalCode.setTextChangeListener(AddressFieldChangeListener(binding, this))
      binding.etTown.setTextChangeListener(AddressFieldChangeListener(this, binding, 3))
      // The comments field is reached through its nested EditText, and its listener is wrapped in
      // a TextWatcherAdapter.
      e_2.H(binding.etComments.binding.editText as EditText,
          TextWatcherAdapter(2, AddressFieldChangeListener(this, binding, 4)))
      binding.etTown.setOnFocusChangeListener(AddressFieldFocusListener(this, 0))
      binding.etPostalCode.setOnFocusChangeListener(AddressFieldFocusListener(this, 1))
      binding.etNumber.setOnFocusChangeListener(AddressFieldFocusListener(this, 2))
      // Registers two ConfirmTownResultListener instances, codes 1 and 0, under the
      // "ConfirmTownDialog" key.
      d_2.C0(this, "ConfirmTownDialog", ConfirmTownResultListener(this, 1), ConfirmTownResultListener(this, 0))
  }
}
