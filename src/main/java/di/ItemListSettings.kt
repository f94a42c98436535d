package di

import app.di.ComponentProvider

/** Builds CheckoutPresenter2 from the app-wide graph that holder reaches (holder.component). */
class ItemListSettings(@JvmField val holder: ComponentProvider)

/** The factory of CheckoutPresenter2, under the name the checkout screen reads it by. */
typealias CheckoutPresenter2FactoryImpl = ItemListSettings
