package orderdetail

import android.content.Context
import android.content.Intent
import es.bridavia.tienda.model.order.OrderMini
import es.bridavia.tienda.modules.cart.`ReviewOrderLinesPresenter$Source`
import es.bridavia.tienda.modules.order.activity.OrderDetailActivity

/** The order detail screen's intent for an order (the deep link's "open this order"). */
object OrderDetailIntents {
    @JvmStatic
    fun newIntent(
        context: Context,
        orderId: Int,
        action: OrderMini.Action,
        source: `ReviewOrderLinesPresenter$Source`,
    ): Intent = OrderDetailActivity.getIntent(context, orderId, action, source)
}
