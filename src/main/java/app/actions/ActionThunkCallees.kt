package app.actions

import es.bridavia.tienda.manager.cart.CartDependencies
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.modules.cart.`ReviewOrderLinesPresenter$Config`

// The members ActionThunk (kind 4, the edition screen's confirm) calls in their Java form.

/** The order the edition was opened for. */
internal fun `ReviewOrderLinesPresenter$Config`.getOrderId(): Int = orderId

/** The cart the edition changes. */
internal fun CartDependencies.getCart(): Cart = (this as CartManagerImpl).cart

/** Whether the cart holds a product sold to adults only (the age dialog comes first). */
internal fun CartDependencies.hasLimitExceeded(): Boolean = (this as CartManagerImpl).requiresAgeVerification()

internal fun Cart.getTotalAmount(): Double = totalAmount
