/*
 * Dialog button listener that dismisses the clicked dialog for any mode and any button.
 */
package es.bridavia.tienda.common.view.fragment;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final int mode;
    public DialogDismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both branches behave the same, and a null dialog is ignored instead of causing an
        // exception.
        switch (mode) {
            case 0:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            default:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
