/*
 * Holds two collectors, picked by type. Type 0 maps each incoming ChatEvent to an event model and
 * adds it to the presenter's event store. Any other type shows a list of messages in the chat
 * fragment and checks the store's released flag.
 */
package es.bridavia.tienda.modules.customersupport;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.model.chat.ChatEvent;
import es.bridavia.tienda.model.customersupport.ChatEventModelMapper;
import es.bridavia.tienda.model.customersupport.ChatEventStore;
import es.bridavia.tienda.modules.customersupport.fragment.ChatFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ChatEventCollector implements FlowCollector {
    public final int type;
    public final ChatPresenter presenter;

    public ChatEventCollector(ChatPresenter chatPresenter, int i) {
        this.type = i;
        this.presenter = chatPresenter;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        ChatPresenter chatPresenter = this.presenter;
        // Any value other than 0 takes the message-list branch, not only 1.
        switch (this.type) {
            case 0:
                ChatEvent chatEvent = (ChatEvent) obj;
                ChatEventStore chatEventStore = chatPresenter.eventStore;
                chatEventStore.addEvent(ChatEventModelMapper.toChatEventModel(chatEvent));
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                // The send container is shown only while the store is not released. For example,
                // released=false shows the container and skips onMessagesShown, while
                // released=true hides it and notifies the repository.
                boolean z = chatPresenter.eventStore.released;
                ChatView chatView = (ChatView) ((BasePresenter) chatPresenter).view;
                if (chatView != null) {
                    ((ChatFragment) chatView).showMessages(list, false, !z);
                }
                if (z) {
                    chatPresenter.chatRepository.onMessagesShown();
                }
                return Unit.INSTANCE;
        }
    }
}
