/*
 * Common RecyclerView holder base for shopping-list search rows. AddToListClickListener accepts
 * this type and then casts it by kind.
 */
package app.shoppinglist.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchItemViewHolder extends RecyclerView.ViewHolder {
    public SearchItemViewHolder(View v) {
        super(v);
    }
}
