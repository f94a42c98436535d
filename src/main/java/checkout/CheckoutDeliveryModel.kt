package checkout

import app.cart.model.Renderable
import es.bridavia.tienda.model.delivery.Slot
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType
import formatting.DateFormatter

/**
 * The checkout's delivery row: where (address) and when (slot) the order is delivered, with the
 * formatter that writes the slot's day and hours.
 */
data class CheckoutDeliveryModel(
    val address: Address,
    val slot: Slot,
    val formatter: DateFormatter,
) : Renderable {
    override fun getSpanType(): RenderableSpanType = RenderableSpanType.FULL_WIDTH
}
