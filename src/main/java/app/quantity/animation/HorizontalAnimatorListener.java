/*
 * Handles lifecycle events of the horizontal slide-fade animations that SlideFadeAnimators builds,
 * with the mode fixed at construction. Mode 0 prepares the view when the show slide starts and
 * mode 1 resets it when the whole show set ends. Mode 2 hides it when the hide slide ends and mode
 * 3 resets it when the hide set ends. Any other start or end event falls through to the empty
 * adapter methods.
 */
package app.quantity.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HorizontalAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final SlideFadeAnimators animators;

    public HorizontalAnimatorListener(SlideFadeAnimators slideFadeAnimators, int mode) {
        this.mode = mode;
        this.animators = slideFadeAnimators;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 1: {
                animation.getClass();
                View view = this.animators.view;
                // Clears the offset, fade and scale left by the show set, so the view rests at its
                // natural position and size.
                view.setTranslationX(0.0f);
                view.setAlpha(1.0f);
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                return;
            }
            case 2: {
                animation.getClass();
                // 4 is View.INVISIBLE, so the view keeps its layout space while it is hidden.
                this.animators.view.setVisibility(4);
                return;
            }
            case 3: {
                animation.getClass();
                View view = this.animators.view;
                // Restores the properties after hiding, so the next show set begins from a known
                // state while the view stays invisible.
                view.setTranslationX(0.0f);
                view.setAlpha(1.0f);
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                return;
            }
            default:
                super.onAnimationEnd(animation);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (this.mode) {
            case 0: {
                animation.getClass();
                View view = this.animators.view;
                // 0 is View.VISIBLE; scale drops to 0.5 at once, so the view is not drawn at full
                // size before the scale animator takes over 160 ms in.
                view.setVisibility(0);
                view.setScaleX(0.5f);
                view.setScaleY(0.5f);
                return;
            }
            default:
                super.onAnimationStart(animation);
                return;
        }
    }
}
