package es.bridavia.tienda.modules.address.fragment

import app.cart.model.CarouselDividerRenderable
import es.bridavia.tienda.common.view.recyclerview.renderers.ListHeaderRenderer
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.modules.profile.renderer.AddressRenderer
import fullwidth.AddressItem
import rendering.RendererRegistry

/** The profile's address list rows: an address (tapping it runs onAddressClick) and a section header. */
class AddressRendererBuilder(onAddressClick: (Address) -> Unit) : RendererRegistry(14) {
    init {
        register(AddressItem::class.java, AddressRenderer { onAddressClick(it.address) })
        register(CarouselDividerRenderable::class.java, ListHeaderRenderer())
    }
}
