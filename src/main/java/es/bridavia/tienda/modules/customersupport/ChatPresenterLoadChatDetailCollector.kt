/*
 * Puts the presenter's attached view, if any, into its loading state when invoked with a
 * chat-detail flow collector.
 */
package es.bridavia.tienda.modules.customersupport

import es.bridavia.tienda.model.chat.ChatDetail
import kotlinx.coroutines.flow.FlowCollector

internal class ChatPresenterLoadChatDetailCollector(private val presenter: ChatPresenter){
    suspend fun invoke(collector: FlowCollector<ChatDetail>) {

        presenter.view?.showLoadingView()
    }
}
