package es.bridavia.tienda.analytics.events.view

/**
 * Where an invoice was requested from. value is the name sent to analytics.
 */
enum class InvoiceFlow(val value: String) {
    FIRST_INVOICE("first_invoice"),
    INVOICE_SECTION("invoice_section"),
}
