/*
 * Shopping list view holder that adds nothing beyond wrapping the given view.
 */
package shoppinglists;

import android.view.View;

public final class HeaderViewHolder extends ShoppingListViewHolder {
    public HeaderViewHolder(View view) {
        super(view);
    }
}
