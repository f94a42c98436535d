package mappers

import app.payment.serializers.ItemTpvRestHeader
import app.payment.serializers.ItemTpvRestSummaryIncidence
import app.payment.serializers.ItemTpvRestSummaryStaticWeight
import app.payment.serializers.ItemTpvState
import app.payment.serializers.RestAuthenticationDetailResponse
import app.payment.serializers.TimerItem
import app.payment.serializers.VariableWeightItem
import app.price.PriceSpanFormatter

/** Turns the REST payment authentication details into the rows the TPV REST screen lists. */
interface PaymentDetailMapper {
    fun toDetailItems(response: RestAuthenticationDetailResponse): List<ItemTpvState>

    companion object {
        /**
         * The amount to pay first; then, with products sold by weight, the estimate, the amount
         * authorised and the margin, otherwise the amount authorised (for an order, against the
         * estimated total); the countdown last.
         */
        @JvmStatic
        fun detailItems(response: RestAuthenticationDetailResponse, formatter: PriceSpanFormatter, isOrder: Boolean): List<ItemTpvState> {
            val total = formatter.formatPrice(response.totalAmount)
            val estimated = response.estimatedAmount
            val amounts: ItemTpvState = when {
                response.hasVariableWeight == true && estimated != null ->
                    VariableWeightItem(formatter.formatPrice(estimated), total, response.marginAmount?.let { formatter.formatPrice(it) })
                isOrder -> ItemTpvRestSummaryIncidence(formatter.formatPrice(estimated ?: response.totalAmount), total)
                else -> ItemTpvRestSummaryStaticWeight(total)
            }
            return listOf(ItemTpvRestHeader(total), amounts, TimerItem(response.remainingTime))
        }
    }
}
