/*
 * ViewHolderListener with empty attach and detach callbacks; FastItemAdapter passes one to h_2.d
 * for each new holder.
 */
package ui.fastadapter;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.ViewHolderListener;

public final class PreBindHook implements ViewHolderListener {
    @Override public final void onAttached(RecyclerView.ViewHolder vh) {}
    @Override public final void onDetached(RecyclerView.ViewHolder vh) {}
}
