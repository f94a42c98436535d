package es.bridavia.tienda.modules.invoices

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment

/**
 * A null view does nothing; any other view must extend BaseMvpFragment or the cast throws.
 */
private fun RequestInvoiceView?.showLoadingForRegistrationCheck() {
    if (this != null) {
        (this as BaseMvpFragment).showLoadingDialog()
    }
}
