/*
 * Collects the event store's messages into a ChatEventCollector built with 1, suspending while the
 * flow runs.
 */
package es.bridavia.tienda.modules.customersupport

internal class ChatPresenterOnViewCreatedMessages(private val presenter: ChatPresenter){
    suspend fun invoke(){
        presenter.eventStore.messages.collect(ChatEventCollector(presenter, 1))
    }
}
