package events

import es.bridavia.tienda.model.profile.PaymentMethod

/** A payment method was chosen in the picker (added: it was just added there). */
data class PaymentMethodSelectedEvent(val paymentMethod: PaymentMethod, val added: Boolean)
