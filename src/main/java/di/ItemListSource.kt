package di

import app.di.ComponentProvider

/** Builds CheckoutPresenter from the app-wide graph that holder reaches (holder.component). */
class ItemListSource(@JvmField val holder: ComponentProvider)

/** The factory of CheckoutPresenter, under the name the checkout screen reads it by. */
typealias CheckoutPresenterFactoryImpl = ItemListSource
