/*
 * Collects the repository's chat events into a ChatEventCollector built with 0, suspending while
 * the flow runs.
 */
package es.bridavia.tienda.modules.customersupport

internal class ChatPresenterOnViewCreatedEvents(private val presenter: ChatPresenter){
    suspend fun invoke(){
        presenter.chatRepository.chatEvents.collect(ChatEventCollector(presenter, 0))
    }
}
