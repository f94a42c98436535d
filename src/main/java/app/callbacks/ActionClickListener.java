/*
 * Sends a click to one of the owner's three callbacks, picked by the kind fixed at construction,
 * so one class can serve several buttons.
 */
package app.callbacks;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final AddressPickerView owner;

    public ActionClickListener(final AddressPickerView view, final int index) {
        kind = index;
        owner = view;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                owner.onCloseClick.invoke();
                return;
            case 1:
                owner.onSaveClick.invoke();
                return;
            // Any kind other than 0 or 1, including 2 or a negative value, reports an address
            // selection with a null address.
            default:
                owner.onAddressSelected.invoke(null);
                return;
        }
    }
}
