/*
 * Takes a token, registers it as the push token with the Zendesk Chat providers, sets the chat
 * department and opens the classic messaging screen with the transcript and pre-chat form turned
 * off. If the SDK returns no providers, the whole call does nothing and no screen is shown.
 */
package es.bridavia.tienda.modules.customersupport

import androidx.fragment.app.FragmentActivity

import zendesk.chat.Chat
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine
import zendesk.classic.messaging.MessagingActivity

internal class ShowChatScreenTokenHandler(
    private val owner: ZendeskCustomerSupport,
    private val activity: FragmentActivity,
    private val extraMessage: String?
) : suspend (String) -> Unit {

    override suspend fun invoke(token: String) {
        val providers = Chat.INSTANCE.providers()
        if (providers != null) {
            val pushProvider = providers.pushNotificationsProvider()
            if (pushProvider != null) {
                pushProvider.registerPushToken(token)
            }

            val chatProvider = providers.chatProvider()
            val chatConfiguration = ChatConfiguration.builder()
                .withTranscriptEnabled(false)
                .withPreChatFormEnabled(false)
                .build()
            if (chatProvider != null) {
                chatProvider.setDepartment("ACMO", null)
            }

            // The screen opens even when chatProvider is null, and before the extra message is
            // sent; that message is skipped when there is no chat provider.
            MessagingActivity.builder()
                .withEngines(ChatEngine.engine())
                .show(activity, chatConfiguration)

            if (extraMessage != null && chatProvider != null) {
                chatProvider.sendMessage(extraMessage)
            }
        }
    }
}
