/*
 * Collects the event store's effect flow into a ChatEffectCollector, suspending while the flow
 * runs.
 */
package es.bridavia.tienda.modules.customersupport

internal class ChatPresenterOnViewCreatedEffectFlow(private val presenter: ChatPresenter){
    suspend fun invoke(){
        presenter.eventStore.effectFlow.collect(ChatEffectCollector(presenter))
    }
}
