/*
 * Keeps the inherited address rendering and item listener, changing only updateIcon, which passes
 * the pin view, a pin drawable and a color resource to f_2.E.
 */
package es.bridavia.tienda.modules.delivery.renderers

import com.amplitude.android.utilities.f_2
import app.ui.binding.AddressListItemBinding
import es.bridavia.tienda.R
import fullwidth.AddressItem
import es.bridavia.tienda.modules.profile.renderer.AddressRenderer

class AddressConfirmationRenderer(
    listener: (AddressItem) -> Unit
) : AddressRenderer(listener) {

    override fun updateIcon() {
        with(binding as AddressListItemBinding) {
            f_2.E(addressPin, R.drawable.ic_pin_28, R.color.cucumber_100)
        }
    }
}
