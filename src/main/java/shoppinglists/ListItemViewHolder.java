/*
 * Shopping list view holder that only passes its view to the shared base holder.
 */
package shoppinglists;

import android.view.View;

public final class ListItemViewHolder extends ShoppingListViewHolder {
    public ListItemViewHolder(View view) {
        super(view);
    }
}
