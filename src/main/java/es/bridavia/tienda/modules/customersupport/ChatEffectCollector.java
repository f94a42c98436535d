/*
 * Turns chat effect events from a coroutine flow into the chat fragment's availability state. On
 * every emission it reads the presenter's current view.
 */
package es.bridavia.tienda.modules.customersupport;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.model.chat.ConnectionType;
import es.bridavia.tienda.model.customersupport.ChatEffectEventModel;
import es.bridavia.tienda.modules.customersupport.fragment.ChatFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ChatEffectCollector implements FlowCollector {
    public final ChatPresenter presenter;

    public ChatEffectCollector(ChatPresenter chatPresenter) {
        this.presenter = chatPresenter;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // The cast assumes the flow emits only ChatEffectEventModel values. Any other value throws
        // ClassCastException here.
        ChatEffectEventModel chatEffectEventModel = (ChatEffectEventModel) obj;
        if (chatEffectEventModel instanceof ChatEffectEventModel.ChatUpdatedEventModel) {
            ChatEffectEventModel.ChatUpdatedEventModel chatUpdatedEventModel = (ChatEffectEventModel.ChatUpdatedEventModel) chatEffectEventModel;
            ChatPresenter chatPresenter = this.presenter;
            chatPresenter.getClass();
            // A null connection type leaves availability as it is. ONLINE gives
            // updateAvailability(true), and any other non-null type gives false.
            if (chatUpdatedEventModel.getConnectionType() != null) {
                ChatView chatView = (ChatView) ((BasePresenter) chatPresenter).view;
                // The view is null while no fragment is attached, so the update is dropped.
                if (chatView != null) {
                    ((ChatFragment) chatView).updateAvailability(chatUpdatedEventModel.getConnectionType() == ConnectionType.ONLINE);
                }
            }
            return Unit.INSTANCE;
        } else {
            io.sentry.util.k_2.b();
        }
        return null;
    }
}
