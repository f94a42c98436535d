/*
 * Maps the user-area orders web path to a two-entry task stack that puts the main screen beneath
 * the order list.
 */
package es.bridavia.tienda.modules.startup.deeplink

import android.content.Context
import android.content.Intent
import com.android.volley.toolbox.f_2
import es.bridavia.tienda.modules.order.activity.OrderListActivity
import kotlin.jvm.JvmStatic
import androidx.core.app.TaskStackBuilder

object LoginRestriction {

    @JvmStatic
    @WebDeepLink("/user-area/orders", "/user-area/orders/")
    fun intentForOrderListActivity(
            context: Context
    ): TaskStackBuilder {
        val mainIntent = f_2.p(context, 3, false, 12)
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_NO_ANIMATION
        mainIntent.setFlags(67174400)
        val taskStackBuilder = TaskStackBuilder.create(context)
        val orderListIntent = Intent(context, OrderListActivity::class.java)
        // The main intent is added first, so it sits at the bottom and Back from the order list
        // returns to it.
        taskStackBuilder.addNextIntent(mainIntent)
        taskStackBuilder.addNextIntent(orderListIntent)
        return taskStackBuilder
    }
}
