/*
 * Finishes a chat list refresh. Unless the scroll position is to be kept, it scrolls the messages
 * list to its last item; when hideLoading is set, it then stops the loading view and swaps the
 * loading container for the input area. Every view is read from the fragment's current binding
 * when run is called.
 */
package app.chat.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FragmentChatBinding;

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.customersupport.fragment.ChatFragment;

import java.util.List;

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
        if (!this.keepScrollPosition) {
            androidx.viewbinding.ViewBinding binding = fragment.binding;
            RecyclerView.Adapter adapter = ((FragmentChatBinding) binding).messagesList.getAdapter();
            // When an adapter is set its count wins over items.size(): an adapter holding 12 items
            // gives target 11, whatever the list passed in holds.
            Integer position = adapter != null ? Integer.valueOf(adapter.getItemCount() - 1) : null;
            // Without a position from the list, fall back to the last item
            int target = position != null ? position.intValue() : this.items.size() - 1;
            androidx.viewbinding.ViewBinding currentBinding = fragment.binding;
            ((FragmentChatBinding) currentBinding).messagesList.scrollToPosition(target);
        }
        // This teardown does not depend on the scroll step: input container VISIBLE (0), loading
        // container GONE (8).
        if (this.hideLoading) {
            androidx.viewbinding.ViewBinding binding = fragment.binding;
            ((FragmentChatBinding) binding).loadingView.stop();
            androidx.viewbinding.ViewBinding inputBinding = fragment.binding;
            ((FragmentChatBinding) inputBinding).inputContainer.setVisibility(0);
            androidx.viewbinding.ViewBinding loadingBinding = fragment.binding;
            ((FragmentChatBinding) loadingBinding).loadingContainer.setVisibility(8);
        }
    }
}
