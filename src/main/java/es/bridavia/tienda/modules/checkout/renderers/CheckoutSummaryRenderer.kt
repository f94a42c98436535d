/*
 * Fills a checkout summary row from a SummaryRenderable by copying the item's price strings,
 * labels and tax title into the bound views. The slot price is struck through only when the item
 * reports a discount, and the discount subtitle is visible only in that case.
 */
package es.bridavia.tienda.modules.checkout.renderers

import android.graphics.Paint
import androidx.core.view.isVisible
import cart.SummaryRenderable
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemCheckoutSummaryBinding
import es.bridavia.tienda.model.cart.TaxType

class CheckoutSummaryRenderer : BaseRenderer<SummaryRenderable, ItemCheckoutSummaryBinding>() {

    override val bindingInflater = ItemCheckoutSummaryBinding::inflate

    override fun bind() {
        binding.apply {
            tvSubtotalPrice.text = item.subtotal
            tvTotalPrice.text = item.total
            val summary = item.summary
            // Shows the slot bonus when one is set, otherwise the plain slot price, both passed
            // through the item's formatter.
            tvSlotPrice.text =
                summary.slotBonus?.let { item.formatter.formatPrice(it).toString() }
                    ?: item.formatter.formatPrice(summary.slot).toString()
            // A null tax type falls back to the IVA title.
            tvTaxes.text = when (summary.taxType) {
                TaxType.IVA, null -> item.context.getString(R.string.summary_iva_title)
                TaxType.IPSI -> item.context.getString(R.string.summary_ipsi_title)
                TaxType.IGIC -> item.context.getString(R.string.summary_igic_title)
            }
            tvDeliveryTitle.text = item.shippingLabel
            tvTotalTitle.text = item.totalLabel
            tvSubtotalTitle.text = item.subtotalLabel
            if (item.hasDiscount) {
                tvSlotPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                // Clears only the strike-through bit, so a reused row does not keep a strike from
                // an earlier bind while its other paint flags stay.
                tvSlotPrice.paintFlags = tvSlotPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
            tvDiscountSubtitle.isVisible = item.hasDiscount
        }
    }
}
