/*
 * Routes clicks on the card validation screen to one of two static handlers, chosen by the mode
 * fixed at construction.
 */
package es.welnoria.security.tpv.core.view;

import android.view.View;

public final class CardValidationClickListener
        implements View.OnClickListener
{
    public final int mode;
    public final ActCardValidation target;

    public CardValidationClickListener(final ActCardValidation target,
                                       final int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // Mode 0 means cancel. Every other value, not only 1, falls through to save.
        switch (this.mode) {
            case 0: {
                ActCardValidation.handleCancelClick(this.target, view);
                break;
            }
            default: {
                ActCardValidation.handleSaveClick(this.target, view);
            }
        }
    }
}
