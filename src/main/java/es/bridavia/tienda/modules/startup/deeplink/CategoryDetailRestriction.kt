/*
 * Binds the category-detail web paths, with and without a trailing slash, to a function that
 * always returns null.
 */
package es.bridavia.tienda.modules.startup.deeplink

import android.content.Intent
import kotlin.jvm.JvmStatic

object CategoryDetailRestriction {

    @JvmStatic
    @WebDeepLink("/categories/{category_id}", "/categories/{category_id}/")
    fun intentForCategoryDetailRestriction(): Intent? = null
}
