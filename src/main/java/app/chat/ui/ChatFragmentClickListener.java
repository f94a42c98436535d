/*
 * A single View.OnClickListener serves several chat-screen buttons, with the action code fixed at
 * construction choosing the behaviour. Code 0 inflates the attach menu into a popup anchored on
 * the clicked view; 1 shows the input area and hides the error container; 2 asks the repository to
 * close the chat and finishes the host activity; 3 starts a chat; 4 retries the connection; any
 * other code sends the typed text. The close and send paths build a flow from the presenter's
 * chatRepository, attach error handling with ViewExtensions.catchErrors on the io dispatcher, and
 * launch it in the presenter's scope without waiting for it.
 */
package app.chat.ui;

import callbacks.DefaultDayCallback;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPopupHelper;

import app.ui.binding.FragmentChatBinding;

import errors.CoroutineErrors;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.model.customersupport.ChatMessageEventModel;
import es.bridavia.tienda.modules.customersupport.ChatData;
import es.bridavia.tienda.modules.customersupport.ChatPresenter;
import es.bridavia.tienda.modules.customersupport.ChatView;
import es.bridavia.tienda.modules.customersupport.UserTextErrorHandler;
import es.bridavia.tienda.modules.customersupport.fragment.ChatFragment;

import menus.MenuItemClickDispatcher;

import java.util.Iterator;
import java.util.UUID;
import kotlinx.coroutines.flow.FlowKt;

public final class ChatFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final ChatFragment fragment;

    public ChatFragmentClickListener(ChatFragment chatFragment, int i) {
        this.action = i;
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ChatFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                Context context = fragment.requireContext();
                ac.c_2 popupMenu = new ac.c_2(context, view, 48);
                SupportMenuInflater menuInflater = new SupportMenuInflater(context);
                MenuBuilder menu = (MenuBuilder) popupMenu.b;
                // Menu items come from R.menu.menu_chat_attach, inflated into the popup's
                // MenuBuilder.
                menuInflater.inflate(R.menu.menu_chat_attach, menu);
                popupMenu.e = new MenuItemClickDispatcher(fragment, 5);
                // Icons are made visible for this menu, and every visible item that has an icon
                // gets it wrapped in an InsetDrawable with zero inset.
                menu.setOptionalIconsVisible(true);
                Iterator<MenuItemImpl> iterator = menu.getVisibleItems().iterator();
                while (iterator.hasNext()) {
                    MenuItemImpl item = iterator.next();
                    if (item.getIcon() != null) {
                        Drawable icon = item.getIcon();
                        item.setIcon(new InsetDrawable(icon, 0));
                    }
                }
                MenuPopupHelper popupHelper = (MenuPopupHelper) popupMenu.d;
                // The popup is shown only when not already showing; without an anchor view,
                // CoroutineErrors.fail is called with a message and nothing is shown.
                if (!popupHelper.isShowing()) {
                    if (popupHelper.mAnchorView != null) {
                        popupHelper.showPopup(0, 0, false, false);
                    } else {
                        CoroutineErrors.fail("MenuPopupHelper cannot be used without an anchor");
                    }
                }
                return;
            }
            case 1: {
                androidx.viewbinding.ViewBinding binding = fragment.binding;
                ((FragmentChatBinding) binding).inputContainer.setVisibility(0);
                androidx.viewbinding.ViewBinding currentBinding = fragment.binding;
                ((FragmentChatBinding) currentBinding).errorContainer.setVisibility(8);
                fragment.updateInputState(true, true);
                return;
            }
            case 2: {
                ChatPresenter presenter = (ChatPresenter) fragment.getPresenter();
                ChatData chatData = presenter.chatData;
                // The close request is sent only when chat data exists, and its flow errors go to
                // a DefaultDayCallback; the activity below is finished either way, right after the
                // flow is launched.
                if (chatData != null) {
                    FlowKt.launchIn(ViewExtensions.catchErrors(presenter.chatRepository.closeChat(chatData.getSession().getId(),
                            chatData.getSession().getToken(), chatData.getChatId()), presenter.coroutineDispatchers.io, new DefaultDayCallback(14)), presenter.scope);
                }
                // presenter.view is cast to ChatFragment to reach its activity; a null view or a
                // null activity skips finishing.
                ChatView chatView = (ChatView) presenter.view;
                if (chatView != null) {
                    Activity activity = ((ChatFragment) chatView).getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return;
            }
            case 3:
                ((ChatPresenter) fragment.getPresenter()).startChat(null, null);
                return;
            case 4:
                ((ChatPresenter) fragment.getPresenter()).retryConnection();
                return;
            default: {
                androidx.viewbinding.ViewBinding binding = fragment.binding;
                String text = ((FragmentChatBinding) binding).messageInput.getText().toString();
                ChatPresenter presenter = (ChatPresenter) fragment.getPresenter();
                // Only empty text skips sending; text made only of spaces is still sent as typed.
                if (text.length() != 0) {
                    ChatData chatData = presenter.chatData;
                    if (chatData != null) {
                        // A random UUID becomes the message id, and the same id goes into the
                        // model and into the sendMessage call.
                        String messageId = UUID.randomUUID().toString();
                        ChatMessageEventModel.UserTextEventModel model = new ChatMessageEventModel.UserTextEventModel(messageId,
                                text, 8);
                        FlowKt.launchIn(ViewExtensions.catchErrors(presenter.chatRepository.sendMessage(chatData.getSession().getId(),
                                chatData.getSession().getToken(), chatData.getChatId(), model.getId(), model.getText()), presenter.coroutineDispatchers.io,
                                new UserTextErrorHandler(model, presenter)), presenter.scope);
                        // The model joins localMessages as soon as the send flow is launched,
                        // before the send has finished.
                        presenter.localMessages.add(model);
                    }
                }
                // The input is cleared whether or not a message was sent, including when chat data
                // is null.
                androidx.viewbinding.ViewBinding currentBinding = fragment.binding;
                ((FragmentChatBinding) currentBinding).messageInput.getText().clear();
                return;
            }
        }
    }
}
