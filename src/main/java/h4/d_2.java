package h4;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.c_2;

/**
 * A button callback of the app's dialogs (Material Dialogs' SingleButtonCallback under the name the
 * app implements): e gets the dialog, which is always the app's c_2, and the button tapped.
 */
public interface d_2 extends MaterialDialog.SingleButtonCallback {
    default void e(c_2 dialog, DialogAction action) {
        e((MaterialDialog) dialog, action);
    }

    /** The same callback typed by the library's dialog (the address form's alerts implement this one). */
    default void e(MaterialDialog dialog, DialogAction action) {
    }

    @Override
    default void onClick(MaterialDialog dialog, DialogAction action) {
        e((c_2) dialog, action);
    }
}
