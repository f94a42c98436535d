package es.bridavia.tienda.modules.customersupport.activity

import androidx.core.os.bundleOf
import app.base.HiltBaseActivity
import es.bridavia.tienda.modules.customersupport.ChatConfig
import es.bridavia.tienda.modules.customersupport.fragment.ChatFragment

/**
 * The chat with customer support: it hosts ChatFragment with the chat's configuration, a chat
 * to recover (extra.CHAT_ID, extra.AUTH_TYPE and extra.TOKEN, as a chat push or link gives them)
 * or a new one (about the order in extra.ORDER_ID, if any, opening with extra.INITIAL_MESSAGE, as
 * the service rating's chat does). While it is shown, chat pushes post
 * no notification (isOpen).
 */
class ChatActivity : HiltBaseActivity(17) {

    override fun initViews() {
        val fragmentTag = ChatFragment::class.java.name
        if (supportFragmentManager.findFragmentByTag(fragmentTag) != null) {
            return
        }
        val chatId = intent.getStringExtra(EXTRA_CHAT_ID)
        val authType = intent.getStringExtra(EXTRA_AUTH_TYPE)
        val token = intent.getStringExtra(EXTRA_TOKEN)
        val config: ChatConfig = if (chatId != null && authType != null && token != null) {
            ChatConfig.RecoverChat(chatId, authType, token)
        } else {
            val orderId = if (intent.hasExtra(EXTRA_ORDER_ID)) intent.getIntExtra(EXTRA_ORDER_ID, 0) else null
            ChatConfig.Default(intent.getStringExtra(EXTRA_INITIAL_MESSAGE), orderId)
        }
        val fragment = ChatFragment().apply { arguments = bundleOf(ARG_CHAT_CONFIG to config) }
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, fragmentTag).commit()
    }

    override fun onStart() {
        super.onStart()
        isOpen = true
    }

    override fun onStop() {
        super.onStop()
        isOpen = false
    }

    companion object {
        const val EXTRA_CHAT_ID = "extra.CHAT_ID"
        const val EXTRA_AUTH_TYPE = "extra.AUTH_TYPE"
        const val EXTRA_TOKEN = "extra.TOKEN"
        const val EXTRA_ORDER_ID = "extra.ORDER_ID"
        const val EXTRA_INITIAL_MESSAGE = "extra.INITIAL_MESSAGE"
        private const val ARG_CHAT_CONFIG = "arg.CHAT_CONFIG"

        /** Whether a chat screen is showing. */
        @JvmStatic
        var isOpen: Boolean = false

        // Read, and not used, where the service rating, the home and the screen launcher open a chat.
        @JvmField
        val isActive: Boolean = false

        @JvmField
        val companionFlag: Boolean = false

        @JvmField
        val active: Boolean = false
    }
}
