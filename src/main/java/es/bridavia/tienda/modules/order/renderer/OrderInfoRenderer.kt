/*
 * Binds a pending order's delivery slot, address, payment method and phone into one list item,
 * taking the order, date formatter and strings from the bound item. The edit views for delivery,
 * payment and phone get flags computed from the order state, and their clicks forward to the three
 * callbacks passed to the constructor.
 */
package es.bridavia.tienda.modules.order.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.e_2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.PhoneExtensions
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemOrderInfoBinding
import es.bridavia.tienda.model.order.OrderIncidence
import es.bridavia.tienda.model.order.OrderStatus
import app.imageview.ImageLoader
import io.ktor.client.plugins.api.c_2
import app.order.renderable.PendingOrderRenderable

class OrderInfoRenderer(
    @JvmField internal val onEditDeliveryClick: () -> Unit,
    @JvmField internal val onEditPaymentClick: () -> Unit,
    @JvmField internal val onEditPhoneClick: () -> Unit,
    private val orderInfoActions: ImageLoader
) : BaseRenderer<PendingOrderRenderable, ItemOrderInfoBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemOrderInfoBinding
        get() = ItemOrderInfoBinding::inflate

    override fun bind() {
        val order = item.orderSource.order
        val dateFormatter = item.dateFormatter
        val strings = item.strings

        val slot = order.slot
        val slotFormat = strings.getString(R.string.full_date_for_slots)
        // The short and long day patterns share the same times. For a slot from 9:05 to 11:30,
        // "H:mm" gives "9:05" and "11:30", with no leading zero on the hour.
        val startSlotFormatted = dateFormatter.format(slot.startDate, "EE, d MMM")
        val startSlotTime = dateFormatter.format(slot.startDate, "H:mm")
        val endSlotTime = dateFormatter.format(slot.endDate, "H:mm")
        binding.tvSlot.text = String.format(slotFormat, startSlotFormatted, startSlotTime, endSlotTime)

        // The content description uses full day and month names so accessibility services read
        // whole words rather than abbreviations.
        val startSlotFormattedDescription = dateFormatter.format(slot.startDate, "EEEE, d MMMM")
        binding.tvSlot.contentDescription = String.format(slotFormat, startSlotFormattedDescription, startSlotTime, endSlotTime)

        binding.tvAddressDetail.text = order.address.detail
        // This flag is true when the address detail is null, empty or whitespace only.
        e_2.E(binding.tvAddressDetail, order.address.detail.isNullOrBlank())
        binding.tvStreet.text = order.address.street
        binding.tvPostalCode.text = order.address.postalCode
        binding.tvTown.text = order.address.town
        // Delivery and phone edits share the confirmed-state flag, while payment editing uses the
        // awaiting-payment flag below.
        e_2.o0(binding.tvEditDelivery, order.isConfirmedState)
        // Loads the payment method icon into the card icon view
        val imageRequest = c_2(context)
        imageRequest.W(order.paymentMethod.uiContent?.icon?.url ?: "")
        imageRequest.X(R.color.white_cream_light)
        imageRequest.R(R.drawable.ic_card_placeholder_color_28)
        imageRequest.V(binding.creditCardIcon)
        // A null uiContent or icon leaves the description, number and expiry texts empty instead
        // of failing.
        binding.creditCardIcon.contentDescription = order.paymentMethod.uiContent?.icon?.contentDescription ?: ""
        binding.tvCreditCardNumber.text = order.paymentMethod.uiContent?.title ?: ""
        binding.tvCreditCardExpirationDate.text = order.paymentMethod.uiContent?.subtitle ?: ""
        e_2.o0(binding.tvEditPayment, order.isAwaitingPayment)
        // Date.after is strict, so a card expiring exactly at the slot deadline is not flagged,
        // but one expiring a day earlier is. A payment incidence turns this flag off and turns on
        // the incidence flag on the next line, so at most one of the two is true.
        e_2.o0(
            binding.tvExpiredCard,
            order.slot.deadline.after(order.paymentMethod.expirationDate)
                && (order.status as? OrderStatus.Incidence)?.incidence !is OrderIncidence.Payment
        )
        e_2.o0(binding.tvPaymentIncidenceCard, (order.status as? OrderStatus.Incidence)?.incidence is OrderIncidence.Payment)

        binding.tvPhoneNumber.text = PhoneExtensions.formatPhone(order.phone)
        e_2.o0(binding.tvEditPhone, order.isConfirmedState)
    }

    override fun onDetach(itemView: View) {
        binding.tvEditDelivery.setOnClickListener { onEditDeliveryClick() }
        binding.tvEditPayment.setOnClickListener { onEditPaymentClick() }
        binding.tvEditPhone.setOnClickListener { onEditPhoneClick() }
    }
}
