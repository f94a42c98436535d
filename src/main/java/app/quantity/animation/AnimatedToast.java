/*
 * A Toast that, on each show, registers a layout listener on its root view to slide the view in,
 * and posts a runnable built from this toast to that view 3000 ms later. The views field must be
 * set before show is called.
 */
package app.quantity.animation;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.binding.LoginBinding;

import io.sentry.android.core.l1_2;

public final class AnimatedToast extends Toast {
    public static final int DEFAULT_FLAGS = 0;
    /** The same value under the name BottomBarToast reads. */
    public static final int flags = DEFAULT_FLAGS;
    public LoginBinding views;
    /**
     * Set by ToastPositionListener on its first layout pass, so the slide-in runs only once per
     * toast.
     */
    public boolean positioned;

    public AnimatedToast(Context context) {
        super(context);
    }

    @Override
    public void show() {
        LoginBinding localViews = this.views;
        ViewTreeObserver observer = ((TextView) localViews.rootView).getViewTreeObserver();
        if (observer != null) {
            observer.addOnGlobalLayoutListener(new ToastPositionListener(this));
        }
        l1_2 runnable = new l1_2(this, 13);
        ((TextView) localViews.rootView).postDelayed(runnable, 3000);
        super.show();
    }
}
