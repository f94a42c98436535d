package di

import app.di.ComponentProvider
import app.di.ComponentRefBase

/**
 * What the search-to-add screen builds its presenter from (FragmentComponent.factoryProvider): it
 * keeps the provider through which the screen reaches the app-wide graph (fragmentComponent).
 */
class FragmentScopedFactory(provider: ComponentProvider) : ComponentRefBase(provider)

/** The search-to-add screen's name for its factory. */
typealias SearchProductsPresenterFactory = FragmentScopedFactory
