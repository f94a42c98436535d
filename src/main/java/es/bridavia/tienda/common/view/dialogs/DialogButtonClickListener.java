/*
 * Handles clicks on a ModalDialog button, with the mode choosing the behaviour. Mode 0 forwards to
 * the dialog's onButtonClicked. Any other mode posts a result bundle to the parent fragment
 * manager under the dialog's request key, then dismisses the dialog.
 */
package es.bridavia.tienda.common.view.dialogs;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int mode;
    public final ModalDialog dialog;
    public DialogButtonClickListener(ModalDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ModalDialog modalDialog = dialog;
        switch (mode) {
            case 0:
                modalDialog.onButtonClicked();
                break;
            default:
                FragmentManager parentFragmentManager = modalDialog.getParentFragmentManager();
                String requestKey = modalDialog.getRequestKey();
                Bundle bundle = new Bundle();
                // ordinal of the second ModalDialogButton
                bundle.putInt("button_clicked_result", 1);
                // The listener registered for requestKey reads button_clicked_result.
                // ModalDialogResultHandler in mode 0 maps the value 1 to its onNegative callback.
                parentFragmentManager.setFragmentResult(requestKey, bundle);
                // The result is set before the dialog is dismissed.
                modalDialog.dismiss();
                break;
        }
    }
}
