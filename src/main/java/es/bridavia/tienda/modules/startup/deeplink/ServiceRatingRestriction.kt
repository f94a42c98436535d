/*
 * Binds service-rating paths with a token to a function that always returns null.
 */
package es.bridavia.tienda.modules.startup.deeplink

import android.content.Intent
import kotlin.jvm.JvmStatic

object ServiceRatingRestriction {
    @JvmStatic
    @WebDeepLink("/service-rating/{token}", "/service-rating/{token}/")
    fun intentForServiceRating(): Intent? = null
}
