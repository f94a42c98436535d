/*
 * Binds the order options block: the help, cancel and invoice rows forward taps to the four
 * constructor callbacks, and the invoice row's handler and title both switch on
 * isInvoiceRequested. Listeners are set again on every bind, so a recycled view does not keep
 * handlers chosen for an earlier order.
 */
package es.bridavia.tienda.modules.order.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.e_2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import app.ui.binding.ItemOrderOptionsBinding
import app.order.renderable.OrderTotalRenderable

class OrderOptionsRenderer(
    @JvmField val onHelpClick: () -> Unit,
    @JvmField val onCancelOrderClick: () -> Unit,
    @JvmField val onInvoiceClick: () -> Unit,
    @JvmField val onInvoiceDisabledClick: () -> Unit
) : BaseRenderer<OrderTotalRenderable, ItemOrderOptionsBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemOrderOptionsBinding get() {
        return ItemOrderOptionsBinding::inflate
    }

    override fun bind() {
        binding.run {
            clHelp.setOnClickListener { onHelpClick() }
            clCancelOrder.setOnClickListener { onCancelOrderClick() }
            // With an invoice already requested, taps go to onInvoiceDisabledClick; keep this in
            // step with the title chosen below.
            when (item.source.order.isInvoiceRequested) {
                true -> clInvoice.setOnClickListener { onInvoiceDisabledClick() }
                false -> clInvoice.setOnClickListener { onInvoiceClick() }
            }
            e_2.o0(clInvoice, item.source.order.isNotCancelled)
            tvInvoice.text = when (item.source.order.isInvoiceRequested) {
                true -> item.strings.getString(R.string.request_bill_dialog_title)
                false -> item.strings.getString(R.string.request_bill_title)
            }
            e_2.o0(clCancelOrder, item.source.order.isConfirmed)
        }
    }
}
