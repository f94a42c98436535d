/*
 * Copies a ValueAnimator's current float value onto the alpha of the view held by a
 * SlideFadeAnimators. Mode 0 drives the fade-in of the vertical show set and mode 1 drives the
 * fade-out of the vertical hide set.
 */
package app.quantity.animation;

import android.animation.ValueAnimator;

import scheduling.DelayedActions;

public final class AlphaAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final SlideFadeAnimators animators;

    public AlphaAnimatorUpdater(SlideFadeAnimators slideFadeAnimators, int mode) {
        this.mode = mode;
        this.animators = slideFadeAnimators;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Both branches do the same work; the value must be a Float, as ValueAnimator.ofFloat
        // produces, or the cast throws.
        Object animatedValue = DelayedActions.getAnimatedValue(animation);
        switch (this.mode) {
            case 0: {
                float f = ((Float) animatedValue).floatValue();
                this.animators.view.setAlpha(f);
                return;
            }
            default: {
                float f = ((Float) animatedValue).floatValue();
                this.animators.view.setAlpha(f);
                return;
            }
        }
    }
}
