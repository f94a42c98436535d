/*
 * Layout-change listener that keeps the chat at the bottom when the list's bottom edge moves. If
 * the old bottom differs from the RecyclerView's current bottom and the fragment reports
 * getScrollToBottom, it registers a OneShotPreDrawListener on the messages list with a g_2 built
 * from the list and fragment, which runs once before the next draw.
 */
package app.chat.ui;

import android.view.View;

import androidx.core.view.OneShotPreDrawListener;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FragmentChatBinding;

import es.bridavia.tienda.modules.customersupport.fragment.ChatFragment;

public final class ChatScrollListener implements View.OnLayoutChangeListener {
    public final RecyclerView recyclerView;
    public final ChatFragment fragment;

    public ChatScrollListener(RecyclerView recyclerView, ChatFragment fragment) {
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Both conditions must hold: a layout pass that leaves the bottom unchanged, or a fragment
        // not set to scroll to the bottom, does nothing.
        if (oldBottom != this.recyclerView.getBottom() && this.fragment.getScrollToBottom()) {
            androidx.viewbinding.ViewBinding binding = this.fragment.binding;
            RecyclerView messagesList = ((FragmentChatBinding) binding).messagesList;
            OneShotPreDrawListener.add(messagesList, new androidx.customview.widget.g_2(27, messagesList, this.fragment));
        }
    }
}
