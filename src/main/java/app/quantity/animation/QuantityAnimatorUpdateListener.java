/*
 * Applies each frame of the quantity animations to the views of one QuantityAnimator, with type
 * picking the property. Types 0 and 3 set the add and stepper widths, 1 and 4 cross-fade add
 * against stepper, 2 and 5 scale increase and decrease, and 6 and the default swap the scale of
 * remove against decrease. Each pair behaves the same and differs only in which animator drives
 * it: show or hide, fade-in or fade-out.
 */
package app.quantity.animation;

import android.animation.ValueAnimator;
import android.view.View;

import scheduling.DelayedActions;

public final class QuantityAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int type;

    public QuantityAnimatorUpdateListener(QuantityAnimator quantityAnimator, int type) {
        this.type = type;
        this.animatorHolder = quantityAnimator;
    }

    public final QuantityAnimator animatorHolder;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.type;
        // The value is cast per type below: the width cases expect an Integer from ofInt and the
        // rest a Float from ofFloat. Wiring a type to the wrong kind of animator throws
        // ClassCastException.
        Object animatedValue = DelayedActions.getAnimatedValue(valueAnimator);
        switch (i) {
            case 0: {
                QuantityAnimator quantityAnimator = this.animatorHolder;
                int intValue = (Integer) animatedValue;
                View addView = quantityAnimator.addView;
                // Both views get the same width so they stay matched as the add button turns into
                // the stepper. requestLayout is needed because changing LayoutParams.width alone
                // does not re-measure the view.
                addView.getLayoutParams().width = intValue;
                View stepperView = quantityAnimator.stepperView;
                stepperView.getLayoutParams().width = intValue;
                addView.requestLayout();
                stepperView.requestLayout();
                break;
            }
            case 1: {
                QuantityAnimator quantityAnimator = this.animatorHolder;
                float floatValue = (Float) animatedValue;
                quantityAnimator.addView.setAlpha(floatValue);
                // The alphas sum to 1: a value of 0.25 gives the add view 0.25 and the stepper
                // 0.75.
                quantityAnimator.stepperView.setAlpha(1.0f - floatValue);
                break;
            }
            case 2: {
                QuantityAnimator quantityAnimator = this.animatorHolder;
                float floatValue = (Float) animatedValue;
                View increaseView = quantityAnimator.increaseView;
                // X and Y share the value so the buttons grow or shrink evenly; 0 collapses them
                // and 1 is full size.
                increaseView.setScaleX(floatValue);
                increaseView.setScaleY(floatValue);
                View decreaseView = quantityAnimator.decreaseView;
                decreaseView.setScaleX(floatValue);
                decreaseView.setScaleY(floatValue);
                break;
            }
            case 3: {
                QuantityAnimator quantityAnimator = this.animatorHolder;
                int intValue = (Integer) animatedValue;
                View addView = quantityAnimator.addView;
                addView.getLayoutParams().width = intValue;
                View stepperView = quantityAnimator.stepperView;
                stepperView.getLayoutParams().width = intValue;
                addView.requestLayout();
                stepperView.requestLayout();
                break;
            }
            case 4: {
                QuantityAnimator quantityAnimator = this.animatorHolder;
                float floatValue = (Float) animatedValue;
                quantityAnimator.addView.setAlpha(floatValue);
                quantityAnimator.stepperView.setAlpha(1.0f - floatValue);
                break;
            }
            case 5: {
                QuantityAnimator quantityAnimator = this.animatorHolder;
                float floatValue = (Float) animatedValue;
                View increaseView = quantityAnimator.increaseView;
                increaseView.setScaleX(floatValue);
                increaseView.setScaleY(floatValue);
                View decreaseView = quantityAnimator.decreaseView;
                decreaseView.setScaleX(floatValue);
                decreaseView.setScaleY(floatValue);
                break;
            }
            case 6: {
                QuantityAnimator quantityAnimator = this.animatorHolder;
                float floatValue = (Float) animatedValue;
                View removeView = quantityAnimator.removeView;
                removeView.setScaleX(floatValue);
                removeView.setScaleY(floatValue);
                View decreaseView = quantityAnimator.decreaseView;
                // The scales are complementary: at 0.4 the remove button is 0.4 and the decrease
                // button 0.6, so one grows as the other shrinks.
                decreaseView.setScaleX(1.0f - floatValue);
                decreaseView.setScaleY(1.0f - floatValue);
                break;
            }
            default: {
                QuantityAnimator quantityAnimator = this.animatorHolder;
                float floatValue = (Float) animatedValue;
                View removeView = quantityAnimator.removeView;
                removeView.setScaleX(floatValue);
                removeView.setScaleY(floatValue);
                View decreaseView = quantityAnimator.decreaseView;
                decreaseView.setScaleX(1.0f - floatValue);
                decreaseView.setScaleY(1.0f - floatValue);
                break;
            }
        }
    }
}
