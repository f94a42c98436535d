/*
 * On the toast's first global layout pass, this listener fixes the message view's line count. It
 * then slides the root view from one view-height below its place up to 0 over 500 ms, easing in
 * and out. The listener is never removed, so later layout passes still call it, and the positioned
 * flag makes them return at once.
 */
package app.quantity.animation;

import android.animation.ObjectAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import app.ui.binding.LoginBinding;

public final class ToastPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AnimatedToast toast;

    public ToastPositionListener(AnimatedToast toast) {
        this.toast = toast;
    }

    @Override
    public void onGlobalLayout() {
        AnimatedToast instance = toast;
        LoginBinding positioned = instance.views;
        if (instance.positioned) return;

        instance.positioned = true;
        // Setting lines to the current count pins the view's height at what the first layout
        // measured.
        int linesCount = ((TextView) positioned.loginButton).getLineCount();
        ((TextView) positioned.loginButton).setLines(linesCount);

        // Read after layout, so it is the measured height. For example, 120 px animates
        // translationY from 120 to 0.
        float translation = ((TextView) positioned.rootView).getHeight();
        float[] translations = {translation, 0.0f};
        ObjectAnimator anim = ObjectAnimator.ofFloat((TextView) positioned.rootView, "translationY", translations);
        AccelerateDecelerateInterpolator i = new AccelerateDecelerateInterpolator();

        anim.setInterpolator(i);
        anim.setDuration(500L);
        anim.start();
    }
}
