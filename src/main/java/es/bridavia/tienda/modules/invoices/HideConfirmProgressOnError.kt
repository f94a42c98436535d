package es.bridavia.tienda.modules.invoices

import es.bridavia.tienda.databinding.FragmentRequestInvoiceBinding as TextInputFormBinding
import es.bridavia.tienda.modules.invoices.fragment.RequestInvoiceFragment

/**
 * Reverses showConfirmProgress on the same confirmButton; a null view does nothing, other types
 * throw.
 */
private fun RequestInvoiceView?.hideConfirmProgressOnError() {
    if (this != null) {
        ((this as RequestInvoiceFragment).binding as TextInputFormBinding).confirmButton.hideProgress()
    }
}
