/*
 * Serializable snapshot of the registration document and the website-visited flag.
 */
package es.bridavia.tienda.modules.invoices

import java.io.Serializable

data class `RequestInvoicePresenter$RequestInvoiceSavedState`(val registrationDocument: String?, val hasNavigatedToWebsite: Boolean) :
    Serializable
