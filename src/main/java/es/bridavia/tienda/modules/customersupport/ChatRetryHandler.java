/*
 * Error callback for chat results. Given a ResultException, it shows the chat fragment's error
 * screen if a view is attached and returns Unit. The type field picks a branch, but both branches
 * run the same steps, so every type value behaves alike.
 */
package es.bridavia.tienda.modules.customersupport;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.modules.customersupport.fragment.ChatFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatRetryHandler implements Function1 {
    public final int type;
    public final ChatPresenter presenter;

    public ChatRetryHandler(ChatPresenter chatPresenter, int i) {
        this.type = i;
        this.presenter = chatPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ChatPresenter chatPresenter = this.presenter;
        switch (this.type) {
            case 0:
                // The exception is cast but never inspected, so its kind does not change the
                // outcome. A non-ResultException argument throws ClassCastException.
                ResultException emitSafely = (ResultException) obj;
                ChatView chatView = (ChatView) ((BasePresenter) chatPresenter).view;
                // With no attached view the error leaves no trace on screen.
                if (chatView != null) {
                    ((ChatFragment) chatView).showErrorScreen();
                    break;
                }
                break;
            default:
                ResultException emitSafely2 = (ResultException) obj;
                ChatView chatView2 = (ChatView) ((BasePresenter) chatPresenter).view;
                if (chatView2 != null) {
                    ((ChatFragment) chatView2).showErrorScreen();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
