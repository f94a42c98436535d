/*
 * Sends a click to the address list view's back callback or its manual-entry callback, according
 * to the kind given at construction.
 */
package app.callbacks;

import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final AutocompletedAddressListView owner;

    public NavigationClickListener(final AutocompletedAddressListView view, final int index) {
        kind = index;
        owner = view;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                owner.onBackClick.invoke();
                return;
            // Every kind except 0, negatives included, opens manual entry.
            default:
                owner.onManualEntryClick.invoke();
                return;
        }
    }
}
