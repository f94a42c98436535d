/*
 * Keeps a root binding for a list row and gives RecyclerView its container, cast to LinearLayout,
 * as the item view.
 */
package app.shoppinglist.ui;

import android.widget.LinearLayout;

import app.ui.binding.RootBinding;

public final class LinearLayoutViewHolder extends BaseViewHolder {

    public final RootBinding binding;

    public LinearLayoutViewHolder(RootBinding rootBinding) {
        super((LinearLayout) rootBinding.container);
        this.binding = rootBinding;
    }
}
