/*
 * Common RecyclerView holder type that the shopping list holders shown here extend, adding no
 * state of its own.
 */
package shoppinglists;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ShoppingListViewHolder extends RecyclerView.ViewHolder {
    public ShoppingListViewHolder(View view) {
        super(view);
    }
}
