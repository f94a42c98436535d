/*
 * Handles lifecycle events of the vertical slide-fade animations that SlideFadeAnimators builds in
 * its mode 1. Mode 0 makes the view visible when the show slide starts and mode 1 resets offset
 * and alpha when the show set ends. Mode 2 makes the view invisible when the hide slide ends and
 * mode 3 resets offset and alpha when the hide set ends.
 */
package app.quantity.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VerticalAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final SlideFadeAnimators animators;

    public VerticalAnimatorListener(SlideFadeAnimators slideFadeAnimators, int mode) {
        this.mode = mode;
        this.animators = slideFadeAnimators;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (this.mode) {
            case 0: {
                animation.getClass();
                // 0 is View.VISIBLE, which undoes the INVISIBLE state left by an earlier hide.
                this.animators.view.setVisibility(0);
                return;
            }
            default:
                super.onAnimationStart(animation);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 1: {
                animation.getClass();
                View view = this.animators.view;
                view.setTranslationY(0.0f);
                view.setAlpha(1.0f);
                return;
            }
            case 2: {
                animation.getClass();
                // 4 is View.INVISIBLE, so the view keeps its layout space while hidden.
                this.animators.view.setVisibility(4);
                return;
            }
            case 3: {
                animation.getClass();
                View view = this.animators.view;
                // Resetting after the hide leaves the view invisible but back at full alpha and
                // zero offset, ready for the next show.
                view.setTranslationY(0.0f);
                view.setAlpha(1.0f);
                return;
            }
            default:
                super.onAnimationEnd(animation);
                return;
        }
    }
}
