/*
 * Applies a newly set-up chat to the presenter. It cancels that chat's grouped notifications,
 * marks the chat loaded and replaces the event store with the setup's mapped events. It then
 * refreshes the attached view with availability (true only for ONLINE), the stored messages and
 * the menu.
 */
package es.bridavia.tienda.modules.customersupport

import es.bridavia.tienda.model.chat.ChatSetup
import es.bridavia.tienda.model.chat.ConnectionType
import es.bridavia.tienda.model.customersupport.toChatEventModel

internal class ChatPresenterSetupChatUpdate(private val presenter: ChatPresenter){
    suspend fun invoke(value: ChatSetup) {

        val chatSetup = value
        presenter.deviceHelper.cancelNotificationsByGroup(chatSetup.chatId)
        presenter.isChatLoaded = true
        // The chat data is built here from the setup's chat id and auth, while the chat-detail
        // update receives it ready-made.
        presenter.chatData = ChatData(chatSetup.chatId, chatSetup.auth)

        val chatEvents = chatSetup.events.map { it.toChatEventModel() }

        presenter.eventStore.resetEvents(chatEvents)

        presenter.view?.run {
            updateAvailability(chatSetup.connectionType == ConnectionType.ONLINE)

            showMessages(
                newMessages = presenter.eventStore.messages.value,
                resendEnabled = true,
                isReleased = presenter.eventStore.isReleased,
            )

            updateMenuState(showMenu = true, showRateUs = true)
        }
    }
}
