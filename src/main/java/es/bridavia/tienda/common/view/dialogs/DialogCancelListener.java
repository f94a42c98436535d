/*
 * Forwards a dialog's cancel event to a Kotlin no-argument callback.
 */
package es.bridavia.tienda.common.view.dialogs;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final Function0 onCancelCallback;

    public DialogCancelListener(Function0 onCancelCallback) {
        this.onCancelCallback = onCancelCallback;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // The dialog argument is not passed on, because the callback takes no parameters.
        onCancelCallback.invoke();
    }

}
