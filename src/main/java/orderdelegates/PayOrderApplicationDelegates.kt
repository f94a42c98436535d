package orderdelegates

import app.payment.serializers.ItemTpvState
import app.payment.serializers.RestAuthenticationDetailResponse
import app.price.PriceSpanFormatter
import mappers.PaymentDetailMapper

/** The rows of an order's REST payment (kind 12): the amounts are shown against the order's estimate. */
class PayOrderApplicationDelegates(
    private val formatter: PriceSpanFormatter,
    val kind: Int,
) : PaymentDetailMapper {
    override fun toDetailItems(response: RestAuthenticationDetailResponse): List<ItemTpvState> =
        PaymentDetailMapper.detailItems(response, formatter, isOrder = true)
}
