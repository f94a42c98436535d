/*
 * When a MaterialDialog is shown, finds its md_content text view and posts a RunnableDispatcher
 * built for that view. The post makes it run later on the UI thread rather than inside onShow.
 */
package es.bridavia.tienda.common.view.dialogs;

import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import es.bridavia.tienda.R;

import app.dispatch.RunnableDispatcher;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    @Override
    public final void onShow(DialogInterface dialog) {
        // The cast requires that this listener is only attached to MaterialDialog instances; any
        // other dialog type throws ClassCastException.
        Window window = ((com.afollestad.materialdialogs.MaterialDialog) dialog).getWindow();
        // Each lookup is null-checked, so a dialog without a window, decor view or md_content view
        // is left unchanged.
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                View contentView = (TextView) decorView.findViewById(R.id.md_content);
                if (contentView != null) {
                    contentView.post(new RunnableDispatcher((Object) contentView, 18));
                }
            }
        }
    }
}
