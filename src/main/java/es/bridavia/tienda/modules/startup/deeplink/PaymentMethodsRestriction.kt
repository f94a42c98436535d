/*
 * Binds the add-card web path to a function that always returns null.
 */
package es.bridavia.tienda.modules.startup.deeplink

import android.content.Intent
import kotlin.jvm.JvmStatic

object PaymentMethodsRestriction {
    @JvmStatic
    @WebDeepLink("/add-card", "/add-card/")
    fun intentForPaymentMethodsRestriction(): Intent? = null
}
