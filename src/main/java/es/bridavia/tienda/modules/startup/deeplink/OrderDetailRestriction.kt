/*
 * Binds user-area order detail paths to a function that always returns null.
 */
package es.bridavia.tienda.modules.startup.deeplink

import android.content.Intent
import kotlin.jvm.JvmStatic

object OrderDetailRestriction {

    @JvmStatic
    @WebDeepLink("/user-area/orders/{order_id}", "/user-area/orders/{order_id}/")
    fun intentForOrderDetail(): Intent? = null
}
