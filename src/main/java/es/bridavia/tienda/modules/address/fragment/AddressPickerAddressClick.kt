/*
 * Passes a tapped address back to whoever opened the picker. It posts the address as a fragment
 * result under "address_picker_action_key", then closes the picker dialog.
 */
package es.bridavia.tienda.modules.address.fragment

import bundles.BundleBuilder
import es.bridavia.tienda.model.profile.Address
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AddressPickerAddressClick(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Address) -> Any? {
    override operator fun invoke(address: Address) {
        val fragment = receiver as AddressPickerFragment
        fragment.parentFragmentManager.setFragmentResult("address_picker_action_key", BundleBuilder.build("address" to address))
        fragment.dismiss()
    }
}
