package app.di

import es.bridavia.tienda.manager.cart.CartDependencies
import es.bridavia.tienda.modules.cart.`ReviewOrderLinesPresenter$Config`
import es.bridavia.tienda.modules.edit.EditionFloatingPresenter

/**
 * Builds the order edition presenter for the order the screen was opened with and the cart it edits,
 * from the app-wide graph.
 */
class EditionFloatingPresenterFactory(private val appComponent: AppComponent) {
    fun create(config: `ReviewOrderLinesPresenter$Config`, cartManager: CartDependencies): EditionFloatingPresenter =
        EditionFloatingPresenter(
            config,
            cartManager,
            appComponent.editionFloatingRepositoryProvider.get(),
            appComponent.orderRepositoryProvider.get(),
            appComponent.errorReporterProvider.get(),
            appComponent.presenterDependenciesProvider.get(),
        )
}
