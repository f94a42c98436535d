package es.bridavia.tienda.modules.customersupport

import app.device.DeviceHelper
import es.bridavia.tienda.model.customersupport.ChatEventModel
import es.bridavia.tienda.model.customersupport.ChatEventStore
import es.bridavia.tienda.model.customersupport.ChatMessageEventModel
import es.bridavia.tienda.modules.customersupport.fragment.ChatFragment

/** A row of the chat: one of the chat's message events. */
typealias ChatMessage = ChatMessageEventModel

/** The chat's notifications of a group (the chat's id) go away. */
fun DeviceHelper.cancelNotificationsByGroup(group: String) = cancelGroup(group)

/** Whether the chat has ended (its release event arrived). */
val ChatEventStore.isReleased: Boolean get() = released

/** Replaces the stored events with these. */
fun ChatEventStore.resetEvents(events: List<ChatEventModel>) = resetEvents(ArrayList(events))

/** The chat's messages, with the screen showing the chat (the send bar while the chat goes on). */
fun ChatView.showMessages(newMessages: List<ChatMessageEventModel>, resendEnabled: Boolean, isReleased: Boolean) {
    (this as? ChatFragment)?.showChatScreen()
    showMessages(newMessages, false, !isReleased)
}

fun ChatView.updateAvailability(isAvailable: Boolean) {
    (this as? ChatFragment)?.updateAvailability(isAvailable)
}

/** The options menu: shown, and with the end-chat action enabled. */
fun ChatView.updateMenuState(showMenu: Boolean, showRateUs: Boolean) {
    (this as? ChatFragment)?.updateMenuState(showMenu, showRateUs)
}
