package es.bridavia.tienda.modules.customersupport;

import es.bridavia.tienda.common.base.BaseView;

/**
 * View contract for the chat screen; its implementation is ChatFragment.
 */
public interface ChatView extends BaseView {
    /** The chat's rows; showSendContainer while the chat goes on (a new chat can be started once it ended). */
    void showMessages(java.util.List<es.bridavia.tienda.model.customersupport.ChatMessageEventModel> messages, boolean pickersAnabled, boolean showSendContainer);

    /** The error screen with its retry. */
    void showError();

    void showCloseChatConfirmation();

    void finishView();
}
