/*
 * Builds the address form for a suggested address. On attach it reads the address and a flow id
 * from the fragment arguments, then creates an AddressFormPresenter2 from them plus a repository,
 * a session manager and presenter dependencies taken from the factory's app component. setupViews
 * then wires listeners on the form binding, and setupToolbar adds a back action and the location
 * form title. The factory has to be assigned before onAttachReady runs, and the arguments must
 * hold both keys.
 */
package es.bridavia.tienda.modules.address.fragment

import android.os.Build
import androidx.appcompat.widget.Toolbar
import es.bridavia.tienda.databinding.FragmentAddressFormNewBinding as FormBinding
import com.sdk.growthbook.network.a_2
import di.AddressFormPresenterFactory
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.modules.addresses.AddressFormPresenter2
import es.bridavia.tienda.modules.addresses.AddressFormView2

class AddressFormFragment2 :
    HiltAddressFormBase<AddressFormPresenter2, AddressFormView2>(),
    AddressFormView2 {

    /**
     * Reading this lateinit property before it is assigned throws, so it must be set before
     * onAttachReady.
     */
    lateinit var factory: AddressFormPresenterFactory

    override fun onAttachReady() {
        val address: SuggestedAddress
        val flowId: String?
        requireArguments().let {
            // From API 33 the typed getSerializable is used, and requireNotNull throws if the
            // "address" entry is absent.
            address = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireNotNull(it.getSerializable(
                    "address",
                    SuggestedAddress::class.java
                ))
            } else {
                // Older releases use the untyped call, so a missing entry fails on the cast
                // instead.
                @Suppress("DEPRECATION")
                (it.getSerializable("address") as SuggestedAddress)
            }

            flowId = it.getString("flow_id")
        }
        // A missing "flow_id" throws here, before any presenter is created.
        requireNotNull(flowId).also {
            val component = factory.activityComponent.appComponent
            presenter = AddressFormPresenter2(
                address,
                it,
                component.addressRepositoryProvider.get(),
                component.sessionManagerProvider.get(),
                component.presenterDependenciesProvider.get()
            )
        }
    }

    override fun setupViews() {
        super.setupViews()
        // The base binding is cast to the new form binding, and this throws ClassCastException if
        // it holds any other binding type.
        val binding = this.binding as FormBinding
        val addressField = binding.addressField
        addressField.setOnFocusChangeListener(AddressFieldFocusListener(this, 0))
        binding.streetField.setOnClickListener(AddressFormClickListener(this, 0))
        binding.clearFieldIcon.setOnClickListener(AddressFormClickListener(this, 1))

        addressField.onErrorChange(a_2(4, this, binding))
    }

    override fun setupToolbar() {
        val toolbar2 = (binding as FormBinding).contentBinding.root as Toolbar
        setupToolbarBack(toolbar2, R.string.location_form_title)
    }
}
