package di

import es.bridavia.tienda.modules.profile.InvoiceAutomationPresenter
import es.bridavia.tienda.modules.profile.InvoiceAutomationStatus

/**
 * Builds the invoice automation presenter for the status the screen was opened with, from the
 * app-wide graph (its repository and the shared presenter dependencies).
 */
class InvoiceAutomationComponentFactory(private val appComponent: app.di.AppComponent) {
    fun create(status: InvoiceAutomationStatus?): InvoiceAutomationPresenter = InvoiceAutomationPresenter(
        status ?: InvoiceAutomationStatus(false, ""),
        appComponent.invoiceAutomationRepositoryProvider.get(),
        appComponent.presenterDependenciesProvider.get(),
    )
}
