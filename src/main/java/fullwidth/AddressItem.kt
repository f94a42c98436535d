package fullwidth

import app.cart.model.Renderable
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType

/** A row of an address list: the address, across the whole width. */
data class AddressItem(@JvmField val address: Address) : Renderable {
    override fun getSpanType(): RenderableSpanType = RenderableSpanType.FULL_WIDTH
}
