/*
 * Search row holder that adds nothing beyond passing the given view to its base.
 */
package app.shoppinglist.search;

import android.view.View;

public final class PlainSearchViewHolder extends SearchItemViewHolder {
    public PlainSearchViewHolder(View v) {
        super(v);
    }
}
