/*
 * Binds order web paths to a function that always returns null.
 */
package es.bridavia.tienda.modules.startup.deeplink

import android.content.Intent
import kotlin.jvm.JvmStatic

object OrderDetailPsd2Restriction {

    @JvmStatic
    @WebDeepLink("/order/{order_id}", "/order/{order_id}/")
    fun intentForOrderDetail(): Intent? = null
}
