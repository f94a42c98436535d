/*
 * Keeps the last known automation status and picks the next screen whenever it changes.
 * updateAutomationState stores the new flag and personal id first and then branches on them. An
 * enabled status opens the invoice screen at once. A disabled status first fetches the website URL
 * and only then asks the view to open it.
 */
package es.bridavia.tienda.modules.profile

import java.io.Serializable

class InvoiceAutomationPresenter(
    private val invoiceAutomationAuthWebUseCase: InvoiceAutomationAuthenticationWebUseCase,
) : ActivityPresenter<InvoiceAutomationFragment>() {

    private var invoiceAutomationStatus = InvoiceAutomationStatus(false, "")

    internal fun updateAutomationState(isAutomationEnabled: Boolean, personalId: String) {
        invoiceAutomationStatus = invoiceAutomationStatus.copy(
            isAutomationEnabled = isAutomationEnabled,
            personalId = personalId
        )
        if (invoiceAutomationStatus.isAutomationEnabled) {
            navigateToInvoiceFragment()
        } else {
            navigateToWebsite()
        }
    }

    private fun navigateToWebsite() {
        // The subscription is kept in subscriptions. The flag sent to the view is false unless the
        // status changes before the URL arrives. A failed fetch leaves the view as it is.
        subscriptions.add(
            invoiceAutomationAuthWebUseCase.getWebsiteUrl()
                .doOnSuccess { websiteUrl ->
                    view?.navigateToWebsite(
                        websiteUrl = websiteUrl,
                        hasAlreadyRegisteredInvoiceAutomation = invoiceAutomationStatus.isAutomationEnabled
                    )
                }
                .subscribe({ }, { })
        )
    }

    private fun navigateToInvoiceFragment() {
        view?.navigateToInvoiceFragment(hasAlreadyRegisterInvoiceAutomation = invoiceAutomationStatus.isAutomationEnabled)
    }

    data class InvoiceAutomationSavedState(
        val invoiceAutomationStatus: InvoiceAutomationStatus?,
        val hasNavigatedToWebsite: Boolean
    ) : Serializable
}
