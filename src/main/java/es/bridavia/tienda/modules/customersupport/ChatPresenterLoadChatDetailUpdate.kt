/*
 * Applies a loaded chat detail to the presenter. It cancels that chat's grouped notifications,
 * marks the chat loaded, stores the given chat data and replaces the event store's contents with
 * the mapped events. It then refreshes the attached view's availability, messages and menu.
 */
package es.bridavia.tienda.modules.customersupport

import es.bridavia.tienda.model.chat.ChatDetail
import es.bridavia.tienda.model.chat.ConnectionType
import es.bridavia.tienda.model.customersupport.toChatEventModel

internal class ChatPresenterLoadChatDetailUpdate(private val presenter: ChatPresenter, private val chatData: ChatData){
    suspend fun invoke(value: ChatDetail) {

        val chatDetail = value
        presenter.deviceHelper.cancelNotificationsByGroup(chatDetail.chatId)
        presenter.isChatLoaded = true
        presenter.chatData = chatData

        val chatEvents = chatDetail.events.map { it.toChatEventModel() }

        // The reset must come before showMessages, which reads the store's current messages value.
        presenter.eventStore.resetEvents(chatEvents)

        presenter.view?.run {
            updateAvailability(chatDetail.connectionType == ConnectionType.ONLINE)

            showMessages(
                newMessages = presenter.eventStore.messages.value,
                resendEnabled = true,
                isReleased = presenter.eventStore.isReleased,
            )

            updateMenuState(showMenu = true, showRateUs = true)
        }
    }
}
