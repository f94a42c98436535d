package app.payment.serializers

import es.bridavia.tienda.model.profile.PaymentMethod

/**
 * Selection is stored beside PaymentMethod, so equality also depends on isSelected.
 */
data class ItemPaymentMethod(
    @JvmField val isSelected: Boolean,
    @JvmField val paymentMethod: PaymentMethod
) {
    /** The row with its flag under the name the incidence detail screen gives it. */
    constructor(paymentMethod: PaymentMethod, isAddPaymentMethodEnabled: Boolean) :
        this(isAddPaymentMethodEnabled, paymentMethod)
}
