/*
 * Re-adds a user text message to the event store as a copy with status SENT, keeping every other
 * field of the original event.
 */
package es.bridavia.tienda.modules.customersupport

import es.bridavia.tienda.model.customersupport.ChatMessageEventModel
import es.bridavia.tienda.model.customersupport.UserTextMessageStatus

internal class ChatPresenterRetryMessage(private val presenter: ChatPresenter, private val userMessageEvent: ChatMessageEventModel.UserTextEventModel){
    suspend fun invoke(){
        presenter.eventStore.addEvent(
            userMessageEvent.copy(
                status = UserTextMessageStatus.SENT,
            ),
        )
    }
}
