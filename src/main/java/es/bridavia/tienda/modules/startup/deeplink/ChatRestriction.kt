/*
 * Binds conversation web paths to a function that always returns null.
 */
package es.bridavia.tienda.modules.startup.deeplink

import android.content.Intent
import kotlin.jvm.JvmStatic

object ChatRestriction {

    @JvmStatic
    @WebDeepLink("/conversations/{chat_id}", "/conversations/{chat_id}/")
    fun intentForChat(): Intent? = null
}
