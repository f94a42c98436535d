/*
 * Waits until the RecyclerView child at a given adapter position is attached. It then sends
 * accessibility focus to that child with the given animate and highlight options and unregisters
 * itself.
 */
package es.bridavia.tienda.common.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import es.bridavia.tienda.common.extensions.ViewExtensions;

public final class ItemAttachListener implements RecyclerView.OnChildAttachStateChangeListener {

    public final RecyclerView recyclerView;
    public final int position;
    public final boolean animate;
    public final boolean highlight;
    public ItemAttachListener(RecyclerView recyclerView, int position, boolean animate, boolean highlight) {
        this.recyclerView = recyclerView;
        this.position = position;
        this.animate = animate;
        this.highlight = highlight;
    }

    @Override
    public final void onChildViewDetachedFromWindow(View view) {
    }

    @Override
    public final void onChildViewAttachedToWindow(View view) {
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        // A view without a holder maps to -1, which never equals a valid adapter position, so
        // unrelated children are ignored.
        if ((holder != null ? holder.getBindingAdapterPosition() : -1) == position) {
            view = holder.itemView;
            ViewExtensions.sendAccessibilityFocus(view, animate, highlight);
            // Removing the listener means focus is sent only once, for the first matching
            // attachment.
            recyclerView.removeOnChildAttachStateChangeListener(this);
        }
    }


}
