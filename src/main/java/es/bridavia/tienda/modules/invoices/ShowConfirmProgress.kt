package es.bridavia.tienda.modules.invoices

import es.bridavia.tienda.databinding.FragmentRequestInvoiceBinding as TextInputFormBinding
import es.bridavia.tienda.modules.invoices.fragment.RequestInvoiceFragment

/**
 * Needs a RequestInvoiceFragment whose binding is a TextInputFormBinding; either failed cast
 * throws.
 */
private fun RequestInvoiceView?.showConfirmProgress() {
    if (this != null) {
        ((this as RequestInvoiceFragment).binding as TextInputFormBinding).confirmButton.showProgress()
    }
}
