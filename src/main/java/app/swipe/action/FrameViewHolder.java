/*
 * Row holder for the suggestions list that keeps a LoginBinding, whose root FrameLayout becomes
 * the item view, along with the SuggestionsAdapter and a callback for later use by the row.
 */
package app.swipe.action;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import app.ui.binding.LoginBinding;
import suggestions.SuggestionsAdapter;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public final LoginBinding binding;
    public final SuggestionsAdapter listener;
    /**
     * Declared as Function1 but assigned a FragmentCallback, which compiles only because
     * FragmentCallback is a Function1.
     */
    public final Function1 callback;

    public FrameViewHolder(LoginBinding binding, SuggestionsAdapter listener, FragmentCallback callback) {
        super((FrameLayout) binding.rootView);
        // Each getClass() call is a null check that throws NullPointerException, so a holder is
        // never built with a null listener or callback.
        listener.getClass();
        callback.getClass();

        this.binding = binding;
        this.listener = listener;
        this.callback = callback;
    }
}
