/*
 * Applies a fetched invoice-automation response to the presenter and its view. It stores the
 * active flag and personal id as the presenter's status. It writes either the personal id or a
 * deactivated message into the automatic-invoice text. It also wires the billing-data and my-bills
 * URLs into the view's action listeners and reveals the invoice options. The suspend wrapper casts
 * its untyped response to InvoiceAutomationResponse before delegating.
 */
package es.bridavia.tienda.modules.profile

import android.view.View
import es.bridavia.tienda.R
import invoice.InvoiceAutomationResponse

internal class InvoicePresenterGetInvoiceOptions3(
    private val presenter: InvoicePresenter,
    
) {
    operator fun invoke(response: InvoiceAutomationResponse) {
        presenter.status = InvoiceAutomationStatus(response.isActive, response.personalId)
        // The branches differ only in the text shown. For example, isActive false shows the
        // deactivated string instead of the id.
        if (response.isActive) {
            presenter.view?.let { fragment ->
                fragment.binding!!.automaticInvoiceText.text = response.personalId
            }
            presenter.view?.setActionListeners(response.billingDataUrl, response.myBillsUrl)
            presenter.view?.let { fragment ->
                fragment.binding!!.invoiceOptions.visibility = View.VISIBLE
            }
        } else {
            presenter.view?.let { fragment ->
                fragment.binding!!.automaticInvoiceText.text =
                    fragment.getString(R.string.automatic_invoice_deactivated)
            }
            presenter.view?.setActionListeners(response.billingDataUrl, response.myBillsUrl)
            presenter.view?.let { fragment ->
                fragment.binding!!.invoiceOptions.visibility = View.VISIBLE
            }
        }
    }
}

/** The options arrived (the compiler's name for the step). */
class `InvoicePresenter$getInvoiceOptions$3`(
    private val presenter: InvoicePresenter,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(response: Any?) = InvoicePresenterGetInvoiceOptions3(presenter)(response as InvoiceAutomationResponse)
}
