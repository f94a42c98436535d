/*
 * Deferred UI action keyed by an integer code; only code 13 is handled, and it slides an
 * AnimatedToast's root TextView down by its full height.
 */
package io.sentry.android.core;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;







import app.ui.binding.LoginBinding;




import app.quantity.animation.AnimatedToast;













/** Runs one of several deferred actions on {@code target}, chosen by {@code type}. */
public final class l1_2 implements Runnable {

    public final Object target;
    public final int type;

    public l1_2(Object target, int type) {
        this.type = type;
        this.target = target;
    }



    @Override
    public final void run() {
        // Any type other than 13 matches no case, so running the task does nothing.
        switch (this.type) {
            case 13:
                LoginBinding binding = ((AnimatedToast) this.target).views;
                // Height is read when the task runs, so a view 40 px tall animates translationY
                // from 0 to 40.
                float height = ((TextView) binding.rootView).getHeight();
                ObjectAnimator animator = ObjectAnimator.ofFloat((TextView) binding.rootView, "translationY",
                        new float[]{0.0F, height});
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.setDuration(300L);
                animator.start();
                break;
        }
    }
}
