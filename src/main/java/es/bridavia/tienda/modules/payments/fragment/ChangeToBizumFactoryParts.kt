package es.bridavia.tienda.modules.payments.fragment

import app.di.ChangeToBizumPresenterFactory
import app.holder.TaggedHolder
import app.payment.checkout.CheckoutRepositories

/** The change-to-Bizum factory pair's repositories. */
val TaggedHolder.repositories: CheckoutRepositories
    get() = second as CheckoutRepositories

/** The change-to-Bizum factory pair's presenter factory. */
val TaggedHolder.componentFactory: ChangeToBizumPresenterFactory
    get() = first as ChangeToBizumPresenterFactory
