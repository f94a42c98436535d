/*
 * Adapts a Kotlin no-argument block into a MaterialDialog button callback that runs the block when
 * the button is clicked.
 */
package es.bridavia.tienda.common.view.dialogs;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function0;

public final class DialogActionCallback implements MaterialDialog.SingleButtonCallback {

    public final int mode;
    public final Function0 blockToExecute;
    public DialogActionCallback(int mode, Function0 blockToExecute) {
        this.mode = mode;
        this.blockToExecute = blockToExecute;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        // Mode 0 and every other mode run the block exactly once. The dialog and action arguments
        // are not used.
        switch (mode) {
            case 0:
                blockToExecute.invoke();
                break;
            default:
                blockToExecute.invoke();
                break;
        }
    }

}
