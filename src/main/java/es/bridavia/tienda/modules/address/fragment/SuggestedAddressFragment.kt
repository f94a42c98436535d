/*
 * Shows an address form filled from a suggested address. On attach it reads a serialized
 * SuggestedAddress and a flow id from the arguments and builds its presenter from the factory
 * component's providers; setupViews then attaches a kind-5 AddressFormCallback to the form after
 * the base setup.
 */
package es.bridavia.tienda.modules.address.fragment

import android.os.Build
import dagger.hilt.android.AndroidEntryPoint
import databinding.AddressFormBinding
import di.SuggestedAddressFormPresenterFactory
import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.modules.addresses.SuggestedAddressFormPresenter
import javax.inject.Inject

@AndroidEntryPoint
class SuggestedAddressFragment : HiltAddressFormTownBase<SuggestedAddressFormPresenter, es.bridavia.tienda.modules.addresses.AddressFormView>() {
    @Inject lateinit var factory: SuggestedAddressFormPresenterFactory
    /**
     * Both argument keys are required: if the address or flow_id is missing, an exception is
     * thrown before any presenter exists.
     */
    override fun onAttachReady() {
        requireArguments().apply {
            // On API 33 and above the typed getSerializable overload is used; older versions use
            // the untyped call and a cast, which throws if the value is missing or of another
            // type.
            val address = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                checkNotNull(getSerializable("address", SuggestedAddress::class.java))
            else
                getSerializable("address") as SuggestedAddress
            val flowId = checkNotNull(getString("flow_id"))
            val component = factory.component.appComponent
            presenter = SuggestedAddressFormPresenter(
                address,
                flowId,
                component.addressFormRepositoryProvider.get(),
                component.sessionManagerProvider.get(),
                component.presenterDependenciesProvider.get()
            )
        }
    }
    override fun setupViews() {
        // The base setup runs first, so the form binding exists before the listener is attached.
        super.setupViews()
        (binding as AddressFormBinding).addressForm.setListener(AddressFormCallback(this, 5))
    }
    companion object {
        const val DEFAULT_FLAG = 0
    }
}
