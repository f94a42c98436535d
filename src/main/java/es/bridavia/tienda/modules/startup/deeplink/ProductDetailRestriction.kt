/*
 * Binds product paths, with or without a slug segment, and with or without a trailing slash, to a
 * function that always returns null.
 */
package es.bridavia.tienda.modules.startup.deeplink

import android.content.Intent
import kotlin.jvm.JvmStatic

object ProductDetailRestriction {

    @JvmStatic
    @WebDeepLink(
            "/product/{product_id}",
            "/product/{product_id}/",
            "/product/{product_id}/{product_slug}",
            "/product/{product_id}/{product_slug}/"
    )
    fun intentForProductDetail(): Intent? = null
}
