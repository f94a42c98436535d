package app.payment.serializers

/**
 * The amounts row of an order with products sold by weight: the estimated amount, the amount that
 * is authorised, and the margin (null or blank when there is none, and the margin row is hidden).
 */
data class VariableWeightItem(
    @JvmField val estimatedAmount: String,
    @JvmField val authorizeAmount: String,
    @JvmField val marginAmount: String?
) : ItemTpvState
