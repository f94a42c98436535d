/*
 * Renders one order summary item in a list: bind() fills prices, titles, colours and flags from
 * the item's summary and its cart details, and onDetach(view) wires the row's clickable areas and
 * buttons to the six constructor callbacks. Every price goes through item.repository.formatPrice.
 * Several views switch on whether the cart details are final, editable, repeatable or carry a
 * ticket. bind() reads item and binding, which come from BaseRenderer.
 */
package es.bridavia.tienda.modules.order.renderer

import android.graphics.Paint
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.e_2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemSummaryBinding
import es.bridavia.tienda.model.cart.TaxType
import summary.SummaryItem
import app.order.source.hasTicket
import app.order.source.isEditable
import app.order.source.isFinal
import app.order.source.isRepeatable
import pricing.formatPrice

class SummaryRenderer(
    @JvmField val onEditOrderClick: () -> Unit,
    @JvmField val onRepeatOrderClick: () -> Unit,
    val onTaxInfoClick: () -> Unit,
    val onTotalEstimatedInfoClick: () -> Unit,
    @JvmField val onSeeProductsClick: () -> Unit,
    @JvmField val onDownloadTicketClick: () -> Unit,
) : BaseRenderer<SummaryItem, ItemSummaryBinding>() {
    /**
     * Hands the generated inflate function to BaseRenderer, which uses it to create the
     * ItemSummaryBinding.
     */
    override val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> ItemSummaryBinding
        get() = ItemSummaryBinding::inflate

    override fun onDetach(view: View) {
        with(binding) {
            clEstimatedPrice.setOnClickListener { onTotalEstimatedInfoClick() }
            clSeeProducts.setOnClickListener { onSeeProductsClick() }
            clDownloadTicket.setOnClickListener { onDownloadTicketClick() }
            btnEditOrder.setOnClickListener { onEditOrderClick() }
            btnRepeatOrder.setOnClickListener { onRepeatOrderClick() }
        }
    }

    override fun bind() {
        // The tax-info and estimated-total callbacks reach the item through its onRetry and
        // onConfirm properties before any view is filled.
        item.onRetry = onTaxInfoClick
        item.onConfirm = onTotalEstimatedInfoClick
        binding.tvSubtotalPrice.text = item.repository.formatPrice(item.getSummary().subtotal)
        binding.tvTotalPrice.text = item.repository.formatPrice(item.getSummary().total)
        // Shows originalDelivery when it is present and delivery otherwise; the block at the end
        // of bind() strikes the price through in the first case.
        binding.tvDeliveryPrice.text =
            item.getSummary().originalDelivery?.let { item.repository.formatPrice(it) }?.toString()
                ?: item.repository.formatPrice(item.getSummary().delivery).toString()
        binding.tvDeliveryTitle.text = item.getText(R.string.shipping)
        // Any tax type other than IPSI or IGIC falls through to the IVA title.
        binding.tvTaxesTitle.text = when (item.getSummary().taxType) {
            TaxType.IPSI -> item.getText(R.string.summary_ipsi_title)
            TaxType.IGIC -> item.getText(R.string.summary_igic_title)
            else -> item.getText(R.string.summary_iva_title)
        }
        e_2.o0(binding.clEditOrder, item.cart.details.isEditable())
        e_2.o0(binding.clRepeatOrder, item.cart.details.isRepeatable())

        // The ticket label and chevron share one colour, cucumber_100 when a ticket exists and
        // smoked_40 when it does not.
        val iconColor = if (item.cart.details.hasTicket()) {
            getColor(R.color.cucumber_100)
        } else {
            getColor(R.color.smoked_40)
        }

        binding.tvDownloadTicket.setTextColor(iconColor)
        binding.ivDownloadTicketChevron.setColorFilter(
            iconColor,
            if (item.cart.details.hasTicket()) {
                PorterDuff.Mode.SRC_ATOP
            } else {
                PorterDuff.Mode.SRC_IN
            }
        )

        // A cart that is not final counts as estimated, and the estimated-price row is enabled
        // only in that state.
        val estimated = item.cart.details.isFinal().not()
        binding.clEstimatedPrice.isEnabled = estimated
        e_2.o0(binding.ivTotalEstimatedInfo, estimated)

        // The total and subtotal titles switch to their estimated wording under the same non-final
        // condition.
        binding.tvTotalTitle.text = if (item.cart.details.isFinal()) {
            item.getText(R.string.total)
        } else {
            item.getText(R.string.total_estimated)
        }

        binding.tvSubtotalTitle.text = if (item.cart.details.isFinal()) {
            item.getText(R.string.sub_total)
        } else {
            item.getText(R.string.sub_total_estimated)
        }

        // A price before discount is shown struck through, next to the discount subtitle
        if (item.getSummary().originalDelivery != null) {
            binding.tvDeliveryPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvDiscountSubtitle.visibility = View.VISIBLE
        } else {
            // The and with inv() clears only the strike-through bit and keeps any other paint
            // flags, so a reused view that showed a discount earlier loses the line.
            binding.tvDeliveryPrice.paintFlags =
                binding.tvDeliveryPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            binding.tvDiscountSubtitle.visibility = View.GONE
        }
    }
}
