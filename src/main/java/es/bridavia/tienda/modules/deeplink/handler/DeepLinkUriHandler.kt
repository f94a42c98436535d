package es.bridavia.tienda.modules.deeplink.handler

import android.net.Uri
import app.holder.TaggedHolder
import es.bridavia.tienda.modules.deeplink.DeepLinkDestination
import es.bridavia.tienda.modules.deeplink.activity.DeepLinkListener

/**
 * Reads a link (the intent's data; null: none) the way the start screen does (TaggedHolder on the
 * link in its encoded form): where it leads and its parameters.
 */
class DeepLinkUriHandler(val listener: DeepLinkListener, val uri: Uri?) {

    private fun holder(link: Uri?) = TaggedHolder((link ?: uri)?.toString())

    /** Where the link (link, or else the handler's) leads. */
    fun getDestination(link: Uri?): DeepLinkDestination = DeepLinkDestination(holder(link).getRestriction())

    /** The link's parameters (link, or else the handler's), null when it has none. */
    fun getParams(link: Uri?): Map<String, String>? = holder(link).getParameters()

    companion object {
        /** getDestination in the defaults form the Java callers use (mask 1: the handler's own link). */
        @JvmStatic
        fun `getDestination$default`(handler: DeepLinkUriHandler, link: Uri?, mask: Int, marker: Any?): DeepLinkDestination =
            handler.getDestination(if (mask and 1 != 0) null else link)

        /** getParams in the defaults form the Java callers use (mask 1: the handler's own link). */
        @JvmStatic
        fun `getParams$default`(handler: DeepLinkUriHandler, link: Uri?, mask: Int, marker: Any?): Map<String, String>? =
            handler.getParams(if (mask and 1 != 0) null else link)
    }
}
