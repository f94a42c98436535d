/*
 * Binds home-section paths, by id or by slug, to a function that always returns null.
 */
package es.bridavia.tienda.modules.startup.deeplink

import android.content.Intent
import kotlin.jvm.JvmStatic

object HomeSectionDetailRestriction {

    @JvmStatic
    @WebDeepLink("/home/sections/{section_id}", "/home/sections/{section_id}/", "/home/{section_slug}", "/home/{section_slug}/")
    fun intentForHomeSectionDetailRestriction(): Intent? = null
}
