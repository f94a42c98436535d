/*
 * Applies a ValueAnimator's float value to the view of a SlideFadeAnimators for its horizontal
 * sets. Mode 0 sets alpha for the fade-in, mode 1 sets scale, and any other mode sets alpha for
 * the fade-out.
 */
package app.quantity.animation;

import android.animation.ValueAnimator;
import android.view.View;

import scheduling.DelayedActions;

public final class ViewAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final SlideFadeAnimators animators;

    public ViewAnimatorUpdater(SlideFadeAnimators slideFadeAnimators, int mode) {
        this.mode = mode;
        this.animators = slideFadeAnimators;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The value must be a Float, as ValueAnimator.ofFloat produces, or the casts below throw.
        Object animatedValue = DelayedActions.getAnimatedValue(animation);
        switch (this.mode) {
            case 0: {
                float value = ((Float) animatedValue).floatValue();
                this.animators.view.setAlpha(value);
                return;
            }
            case 1: {
                float value = ((Float) animatedValue).floatValue();
                View view = this.animators.view;
                // X and Y get the same value, so the view scales evenly about its pivot; with the
                // overshoot interpolator the value can briefly exceed 1.0.
                view.setScaleX(value);
                view.setScaleY(value);
                return;
            }
            default: {
                float value = ((Float) animatedValue).floatValue();
                this.animators.view.setAlpha(value);
                return;
            }
        }
    }
}
