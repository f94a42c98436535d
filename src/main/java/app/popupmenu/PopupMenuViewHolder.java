/*
 * Holds the ItemBinding for one popup-menu row and uses its root view, cast to LinearLayout, as
 * the RecyclerView item view.
 */
package app.popupmenu;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBinding;

public final class PopupMenuViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public PopupMenuViewHolder(ItemBinding binding) {
        super((LinearLayout) binding.rootView);

        this.binding = binding;
    }
}
