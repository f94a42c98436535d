/*
 * Opens ModifyInvoiceActivity for the presenter's current order, passing it as extra.ORDER through
 * the fragment's modifyInvoiceLauncher so the result returns to the fragment. Nothing happens with
 * no order or no view.
 */
package es.bridavia.tienda.modules.order.fragment

import android.content.Intent
import es.bridavia.tienda.modules.invoices.activity.ModifyInvoiceActivity
import es.bridavia.tienda.modules.order.detail.OrderDetailPresenter

internal class OrderDetailModifyInvoiceAction(private val receiver: OrderDetailPresenter) : () -> Unit {
    override fun invoke() {
        receiver.order?.let { order ->
            (receiver.view as OrderDetailFragment?)?.let { fragment ->
                val intent = Intent(fragment.requireContext(), ModifyInvoiceActivity::class.java)
                intent.putExtra("extra.ORDER", order)
                fragment.modifyInvoiceLauncher.launch(intent)
            }
        }
    }
}
