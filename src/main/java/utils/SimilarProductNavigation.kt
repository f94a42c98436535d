package utils

import android.content.Context
import android.content.Intent
import com.bumptech.glide.h_2
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.model.cart.CartUsed
import es.bridavia.tienda.model.orderline.OrderLine

/** The similar-products screen's intent (h_2.o), under the name the my-regulars home screen builds it by. */
object SimilarProductNavigation {
    fun intent(context: Context, orderLine: OrderLine, cartUsed: CartUsed, source: EventSource, limitedHour: Boolean, orderId: Int?): Intent =
        h_2.o(context, orderLine, cartUsed, source, limitedHour, orderId)
}
