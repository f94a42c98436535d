package es.bridavia.tienda.modules.order.detail

import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.model.profile.PaymentMethod
import java.util.Date

// The order's payment states in the call form the order detail reads them in.

internal fun Order.isPaymentIncidence(): Boolean = isPaymentIncidence

internal fun Order.isRepreparedPendingPayment(): Boolean = isRepreparedPendingPayment

/** A card's expiry: the last moment of its expiry month. */
internal val PaymentMethod.expirationDate: Date get() = getExpirationDate()

/** Whether the cart is free to take an order's products straight away: it holds none yet. */
internal fun Cart.isOnFlow(): Boolean = isEmpty
