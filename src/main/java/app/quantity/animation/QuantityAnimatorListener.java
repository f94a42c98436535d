/*
 * Handles the start and end of the quantity animations for one QuantityAnimator. The type passed
 * in by QuantityAnimator's constructor picks which views are made visible and clickable on start
 * and which are set to GONE (8) on end. The set-level types 1, 4, 6 and 9 call resetViews when
 * their set ends.
 */
package app.quantity.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class QuantityAnimatorListener extends AnimatorListenerAdapter {

    public final int type;

    public QuantityAnimatorListener(QuantityAnimator quantityAnimator, int type) {
        this.type = type;
        this.holder = quantityAnimator;
    }

    public final QuantityAnimator holder;

    @Override
    public void onAnimationEnd(Animator animator) {
        int i = this.type;
        QuantityAnimator quantityAnimator = this.holder;
        // Types 2 and 3 belong to the show set and 7 and 8 to the hide set, while 0 and 5 belong
        // to the remove swaps.
        switch (i) {
            case 0:
                quantityAnimator.removeView.setVisibility(8);
                break;
            case 1:
                QuantityAnimator.resetViews(quantityAnimator);
                break;
            case 2:
                quantityAnimator.addView.setVisibility(8);
                break;
            case 3:
                quantityAnimator.addView.setVisibility(8);
                break;
            case 4:
                QuantityAnimator.resetViews(quantityAnimator);
                break;
            // At the end of the fade-in swap, increase and decrease are both hidden, leaving the
            // remove button.
            case 5:
                quantityAnimator.increaseView.setVisibility(8);
                quantityAnimator.decreaseView.setVisibility(8);
                break;
            case 6:
                QuantityAnimator.resetViews(quantityAnimator);
                break;
            case 7:
                quantityAnimator.stepperView.setVisibility(8);
                break;
            // Hiding also hides the remove button, so of these views only the add button stays
            // visible after hide.
            case 8:
                quantityAnimator.increaseView.setVisibility(8);
                quantityAnimator.decreaseView.setVisibility(8);
                quantityAnimator.removeView.setVisibility(8);
                break;
            // Type 9, the hide set's own listener, lands here, as does any unknown type.
            default:
                QuantityAnimator.resetViews(quantityAnimator);
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        int i = this.type;
        QuantityAnimator quantityAnimator = this.holder;
        switch (i) {
            case 0:
                View increaseView = quantityAnimator.increaseView;
                increaseView.setVisibility(View.VISIBLE);
                quantityAnimator.decreaseView.setVisibility(View.VISIBLE);
                increaseView.setClickable(true);
                quantityAnimator.removeView.setClickable(false);
                break;
            case 1:
            case 4:
            case 6:
            // Set-level types and unknown types need no start action, and the adapter's method
            // does nothing.
            default:
                super.onAnimationStart(animator);
                break;
            // Types 2, 5, 7 and 0 show and enable the incoming view and disable the outgoing one
            // as the animation starts. The outgoing one is hidden later by the matching end case.
            case 2:
                View stepperView = quantityAnimator.stepperView;
                stepperView.setVisibility(View.VISIBLE);
                stepperView.setClickable(true);
                quantityAnimator.addView.setClickable(false);
                break;
            case 3:
                quantityAnimator.increaseView.setVisibility(View.VISIBLE);
                quantityAnimator.decreaseView.setVisibility(View.VISIBLE);
                break;
            case 5:
                View removeView = quantityAnimator.removeView;
                removeView.setVisibility(View.VISIBLE);
                removeView.setClickable(true);
                quantityAnimator.increaseView.setClickable(false);
                break;
            case 7:
                View addView = quantityAnimator.addView;
                addView.setVisibility(View.VISIBLE);
                addView.setClickable(true);
                quantityAnimator.stepperView.setClickable(false);
                break;
            case 8:
                quantityAnimator.increaseView.setVisibility(View.VISIBLE);
                quantityAnimator.decreaseView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
