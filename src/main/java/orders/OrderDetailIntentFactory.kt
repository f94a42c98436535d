/*
 * Passes the order id, action and source unchanged to OrderDetailActivity.getIntent and returns
 * that intent; the object keeps no state.
 */
package orders

import android.content.Context
import android.content.Intent
import es.bridavia.tienda.model.order.OrderMini
import es.bridavia.tienda.modules.cart.`ReviewOrderLinesPresenter$Source`
import es.bridavia.tienda.modules.order.activity.OrderDetailActivity

/** The intent that opens an order's detail, as OrderDetailResultContract launches it. */
object OrderDetailIntentFactory {
    /**
     * Lets Java code call create as a static method, without going through INSTANCE.
     */
    @JvmStatic
    fun create(
        context: Context,
        orderId: Int,
        action: OrderMini.Action,
        source: `ReviewOrderLinesPresenter$Source`,
    ): Intent = OrderDetailActivity.getIntent(context, orderId, action, source)
}
