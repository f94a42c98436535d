/*
 * Handles clicks inside an AddressActionsBottomSheet. A type of 0 runs its remove action; any
 * other type runs its set-default action.
 */
package es.bridavia.tienda.modules.address.fragment;

import android.view.View;

public final class AddressClickListener implements View.OnClickListener {
    public final int type;

    public final AddressActionsBottomSheet bottomSheet;

    public AddressClickListener(AddressActionsBottomSheet bottomSheet, int type) {
        this.type = type;
        this.bottomSheet = bottomSheet;
    }

    @java.lang.Override
    public final void onClick(View view) {
        // Only 0 selects removal, so every other value falls through to set-default.
        switch (this.type) {
            case 0:
                this.bottomSheet.onRemoveAction.invoke();
                break;
            default:
                this.bottomSheet.onSetDefaultAction.invoke();
                break;
        }
    }
}
