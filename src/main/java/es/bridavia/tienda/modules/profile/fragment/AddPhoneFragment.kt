/*
 * Shows a form for entering a phone number and saving it through AddPhonePresenter. When attached,
 * the fragment reads an optional Phone from its arguments and builds the presenter from it. As
 * text is typed, the fragment keeps menuEnabled in step with whether the field is non-empty, and
 * invalidates the options menu so the save item is rebuilt with that state. Saving can start from
 * the menu item or from the keyboard's editor action. A rejected number disables saving and shows
 * an error on the input layout.
 */
package es.bridavia.tienda.modules.profile.fragment

import android.os.Build
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import app.ui.binding.FragmentAddPhoneBinding
import di.ProfileComponent
import es.bridavia.tienda.R
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.ViewExtensions
import es.bridavia.tienda.model.order.Phone
import es.bridavia.tienda.modules.profile.AddPhonePresenter
import es.bridavia.tienda.modules.profile.AddPhoneView
import app.profile.AddPhoneFragmentBase

class AddPhoneFragment :
    AddPhoneFragmentBase<AddPhonePresenter, AddPhoneView, FragmentAddPhoneBinding>(), AddPhoneView {
    /**
     * lateinit: this must be set before onAttachReady, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: ProfileComponent
    var menuEnabled: Boolean = false
    /** Whether the typed number is valid, i.e. the save action is enabled. */
    var isPhoneNumberValid: Boolean
        get() = menuEnabled
        set(value) { menuEnabled = value }
    val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddPhoneBinding = AddPhoneBindingInflater

    override fun onAttachReady() {
        // From Android 13 (TIRAMISU) on, the typed getSerializable is used. Older versions use the
        // deprecated untyped call plus a safe cast. Either way phone is null when ARG_PHONE is
        // absent, and requireArguments throws if the fragment has no arguments at all.
        val phone = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable("ARG_PHONE", Phone::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable("ARG_PHONE") as? Phone
        }
        // The as-cast throws ClassCastException if the provider returns anything other than
        // PresenterDependencies.
        presenter =
            AddPhonePresenter(phone, factory.activityComponent.appComponent.presenterDependenciesProvider.get() as PresenterDependencies)
    }
    override fun setupViews() {
        ViewExtensions.setupToolbarBack(this, binding.layoutToolbar.toolbar, R.string.profile_phone_form_title)
        // An empty field gives false and a field holding "6" gives true. Invalidating the menu
        // makes onCreateOptionsMenu run again, so the save item picks up the new flag.
        binding.etPhone.doAfterTextChanged {
            menuEnabled = it.isNullOrEmpty().not()
            activity?.invalidateOptionsMenu()
        }
        // Any editor action, whatever its ID or key event, triggers a save, and returning true
        // consumes the action.
        binding.etPhone.setOnEditorActionListener { _, _, _ ->
            presenter.savePhone()
            true
        }
    }
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddPhoneBinding get() = bindingFactory

    /**
     * The save item's enabled state is copied from menuEnabled each time the menu is rebuilt. The
     * item is checked for null because the inflated menu might not contain action_save.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_save, menu)
        val menuItem = menu.findItem(R.id.action_save)
        if (menuItem != null) {
            menuItem.isEnabled = menuEnabled
            menuItem.setOnMenuItemClickListener {
                presenter.savePhone()
                true
            }
        }
    }

    /**
     * Called with an invalid number. The save item stays disabled until a later text change sets
     * menuEnabled again.
     */
    fun showInvalidPhoneError() {
        menuEnabled = false
        binding.tilPhone.setError(getString(R.string.checkout_add_contact_phone_invalid))
        activity?.invalidateOptionsMenu()
    }

    /** The presenter, under the name the keyboard's send action reads it by. */
    fun getMvpPresenter(): AddPhonePresenter = presenter
}
