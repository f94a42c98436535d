/*
 * Shows a message as a long-duration animated toast along the bottom edge, inflating a
 * single-TextView layout on each call and putting the text into it.
 */
package app.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import es.bridavia.tienda.R;

import app.quantity.animation.AnimatedToast;

import app.ui.binding.LoginBinding;

import app.text2.ErrorReporter2;

public final class BottomBarToast {
    public final Context context;

    public BottomBarToast(Context context) {
        this.context = context;
    }

    public final void show(String str) {
        str.getClass();
        // Empty messages show nothing, so the empty strings ErrorMessageMapper returns for some
        // errors produce no toast.
        if (str.length() == 0) {
            return;
        }
        int flags = AnimatedToast.flags;
        AnimatedToast toast = new AnimatedToast(this.context);
        View viewInflate = LayoutInflater.from(this.context).inflate(R.layout.view_bottom_bar_toast, null, false);
        // If inflation yields no view, the missing root is reported and no toast appears.
        if (viewInflate == null) {
            ErrorReporter2.reportMissingView("rootView");
            return;
        }
        // The layout root is itself the TextView, so it serves as both the binding root and the
        // text target.
        TextView textView = (TextView) viewInflate;
        LoginBinding loginBinding = new LoginBinding(8, textView, textView);
        toast.views = loginBinding;
        toast.setView(textView);
        // Gravity.BOTTOM | Gravity.FILL_HORIZONTAL
        toast.setGravity(87, 0, 0);
        // Toast.LENGTH_LONG
        toast.setDuration(1);
        textView.setText(str);
        toast.show();
    }
}
