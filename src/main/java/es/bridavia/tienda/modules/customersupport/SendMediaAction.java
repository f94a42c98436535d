/*
 * Uploads one media file to the open chat when invoked. It tags the upload with a fresh random
 * UUID, wraps the repository's upload flow with an error callback and launches it in the
 * presenter's scope. The Throwable argument is not used.
 */
package es.bridavia.tienda.modules.customersupport;

import java.util.UUID;

import es.bridavia.tienda.modules.order.ErrorHandlingFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.m_2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SendMediaAction implements Function1 {
    public final ChatPresenter presenter;
    public final String mediaPath;
    public final boolean isRetry;

    public SendMediaAction(ChatPresenter chatPresenter, String str, boolean z) {
        this.presenter = chatPresenter;
        this.mediaPath = str;
        this.isRetry = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        String str = this.mediaPath;
        ChatPresenter chatPresenter = this.presenter;
        ChatData chatData = chatPresenter.chatData;
        // Without chat data there is no token, session or chat id, so nothing is uploaded and Unit
        // is returned.
        if (chatData != null) {
            // The same UUID goes both to uploadMedia and to the error callback, along with the
            // isRetry flag.
            String uuidString = UUID.randomUUID().toString();
            Flow uploadFlow = chatPresenter.chatRepository.uploadMedia(chatData.getAuth().getToken(), chatData.getAuth().getSessionId(), chatData.getChatId(), uuidString, str);
            ErrorHandlingFlow errorHandlingFlow = new ErrorHandlingFlow(uploadFlow, new ChatPresenter$sendMedia$1$1(chatPresenter, uuidString, this.isRetry, null), 6);
            // launchIn returns at once. The upload runs in the presenter's scope and stops if that
            // scope is cancelled.
            FlowKt.launchIn(new m_2(errorHandlingFlow, new ChatPresenter$sendMedia$1$2(3, null)), chatPresenter.scope);
        }
        return Unit.INSTANCE;
    }
}
