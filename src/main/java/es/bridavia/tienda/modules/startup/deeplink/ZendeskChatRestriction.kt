/*
 * Registers a web deep link for /zendesk-chat, with and without a trailing slash, whose handler
 * returns a null intent.
 */
package es.bridavia.tienda.modules.startup.deeplink

import android.content.Intent
import kotlin.jvm.JvmStatic

@Suppress("ClassName", "unused")
class ZendeskChatRestriction {
    companion object {
        @JvmStatic
        @WebDeepLink("/zendesk-chat", "/zendesk-chat/")
        fun intentForZendeskChat(): Intent? {
            return null
        }
    }
}
