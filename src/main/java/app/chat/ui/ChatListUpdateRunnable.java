package app.chat.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FragmentChatBinding;

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.customersupport.fragment.ChatFragment;

import java.util.List;

/**
 * Runs after a list update. It optionally repositions the messages and ends the loading state.
 */
public final class ChatListUpdateRunnable implements Runnable {
    public final boolean keepScrollPosition;
    public final ChatFragment fragment;
    public final List items;
    public final boolean hideLoading;

    public ChatListUpdateRunnable(RecyclerView recyclerView, boolean keepScrollPosition, ChatFragment chatFragment, List list, boolean hideLoading) {
        this.keepScrollPosition = keepScrollPosition;
        this.fragment = chatFragment;
        this.items = list;
        this.hideLoading = hideLoading;
    }

    @Override
    public final void run() {
        BaseMvpFragment fragment = this.fragment;
        // When keepScrollPosition is true, the current scroll is left untouched.
        if (!this.keepScrollPosition) {
            a4.a_2 binding = fragment.binding;
            Integer position = io.sentry.config.a_2.C(((FragmentChatBinding) binding).messagesList);
            // Without a position from the list, fall back to the last item
            int target = position != null ? position.intValue() : this.items.size() - 1;
            a4.a_2 currentBinding = fragment.binding;
            ((FragmentChatBinding) currentBinding).messagesList.scrollToPosition(target);
        }
        // Stops the loading animation and swaps the loading container (GONE) for the input
        // container (VISIBLE).
        if (this.hideLoading) {
            a4.a_2 binding = fragment.binding;
            ((FragmentChatBinding) binding).loadingView.stop();
            a4.a_2 inputBinding = fragment.binding;
            ((FragmentChatBinding) inputBinding).inputContainer.setVisibility(0);
            a4.a_2 loadingBinding = fragment.binding;
            ((FragmentChatBinding) loadingBinding).loadingContainer.setVisibility(8);
        }
    }
}
