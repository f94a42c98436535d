/*
 * Puts the presenter's attached view, if any, into its loading state when invoked with a
 * chat-setup flow collector.
 */
package es.bridavia.tienda.modules.customersupport

import es.bridavia.tienda.model.chat.ChatSetup
import kotlinx.coroutines.flow.FlowCollector

internal class ChatPresenterSetupChatShowLoading(private val presenter: ChatPresenter){
    suspend fun invoke(collector: FlowCollector<ChatSetup>){

        presenter.view?.showLoadingView()
    }
}
