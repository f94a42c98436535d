package app.payment.serializers

import es.bridavia.tienda.model.profile.PaymentMethod

/**
 * Selection is stored beside PaymentMethod, so equality also depends on isSelected.
 */
data class ItemPaymentMethod(
    val isSelected: Boolean,
    val paymentMethod: PaymentMethod
)
