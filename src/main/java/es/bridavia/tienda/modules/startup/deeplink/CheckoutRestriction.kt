/*
 * Binds checkout web paths, with or without an autoconfirm segment, to a function that always
 * returns null.
 */
package es.bridavia.tienda.modules.startup.deeplink

import android.content.Intent
import kotlin.jvm.JvmStatic

object CheckoutRestriction {
    @JvmStatic
    @WebDeepLink(
            "/checkout/{checkout_id}", "/checkout/{checkout_id}/",
            "/checkout/{checkout_id}/{autoconfirm}", "/checkout/{checkout_id}/{autoconfirm}/"
    )
    fun intentForCheckoutRestriction(): Intent? = null
}
