package navigation

import app.cart.model.CarouselDividerRenderable
import app.cart.model.Renderable
import fullwidth.AddressItem

/**
 * How the profile's address list is laid out: the default address first, under the "selected"
 * header, then the others under their own header. A section with no address gets no header.
 */
class RendererRegistry(
    private val selectAddressText: String,
    private val otherAddressesText: String,
) {
    fun primaryFilter(item: AddressItem): Boolean = item.address.isDefault

    fun secondaryFilter(item: AddressItem): Boolean = !item.address.isDefault

    fun primaryMapper(items: List<AddressItem>): List<Renderable> = section(selectAddressText, items)

    fun secondaryMapper(items: List<AddressItem>): List<Renderable> = section(otherAddressesText, items)

    private fun section(title: String, items: List<AddressItem>): List<Renderable> =
        if (items.isEmpty()) emptyList() else listOf(CarouselDividerRenderable(title, null)) + items
}
