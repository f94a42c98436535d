package items

import di.ItemListSettings
import di.ItemListSource

/**
 * The checkout screen's presenter factories (factories.CheckoutPresenterFactory): one for a
 * checkout that already has a payment method (CheckoutPresenter), one for a checkout without one
 * (CheckoutPresenter2).
 */
class ItemList(
    @JvmField val presenterFactory: ItemListSource,
    @JvmField val presenter2Factory: ItemListSettings,
)
