/*
 * Error callback for a sent user text message. On failure it adds a copy of the message with
 * status ERROR to the presenter's event store. The two constructors set type 0 or 1 by argument
 * order, and both branches add the same error copy.
 */
package es.bridavia.tienda.modules.customersupport;

import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.model.customersupport.ChatMessageEventModel;
import es.bridavia.tienda.model.customersupport.UserTextMessageStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserTextErrorHandler implements Function1 {
    public final int type;
    public final ChatMessageEventModel.UserTextEventModel userTextEvent;
    public final ChatPresenter presenter;

    public UserTextErrorHandler(ChatMessageEventModel.UserTextEventModel userTextEventModel, ChatPresenter chatPresenter) {
        this.type = 0;
        this.userTextEvent = userTextEventModel;
        this.presenter = chatPresenter;
    }

    public UserTextErrorHandler(ChatPresenter chatPresenter, ChatMessageEventModel.UserTextEventModel userTextEventModel) {
        this.type = 1;
        this.presenter = chatPresenter;
        this.userTextEvent = userTextEventModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // The exception itself is ignored, so every failure leads to the same ERROR
                // status.
                ResultException it = (ResultException) obj;
                // A copy carrying ERROR is added, leaving the stored userTextEvent object
                // unchanged. The store then holds the failed state for this message.
                this.presenter.eventStore.addEvent(ChatMessageEventModel.UserTextEventModel.copy$default(this.userTextEvent, UserTextMessageStatus.ERROR, false, 11));
                break;
            default:
                ResultException it2 = (ResultException) obj;
                this.presenter.eventStore.addEvent(ChatMessageEventModel.UserTextEventModel.copy$default(this.userTextEvent, UserTextMessageStatus.ERROR, false, 11));
                break;
        }
        return Unit.INSTANCE;
    }
}
