package fullwidth

import app.cart.model.Renderable
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType

/** An address as a row of the address lists (profile, picker, confirmation). */
class AddressItem(@JvmField val address: Address) : Renderable {

    /** The address, under the name the list's removal reads it by. */
    val payload: Address get() = address

    override fun getSpanType(): RenderableSpanType = RenderableSpanType.FULL_WIDTH
}
