package es.bridavia.tienda.modules.order.renderer

import es.bridavia.tienda.model.cart.Summary

// The order summary's amounts under the names the summary row shows them by.

/** The products' amount. */
internal val Summary.subtotal: Double get() = products

/** The delivery's price. */
internal val Summary.delivery: Double get() = slot

/** The delivery's price before its discount, when the delivery has one. */
internal val Summary.originalDelivery: Double? get() = slotBonus?.let { slot + it }
