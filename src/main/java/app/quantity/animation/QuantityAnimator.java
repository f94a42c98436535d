/*
 * Builds four AnimatorSets once, in the constructor, to switch a quantity control between its add
 * button and its stepper. show shrinks the add button to the stepper's width while cross-fading to
 * the stepper and scaling increase and decrease in, and hide reverses that. fadeIn scales the
 * remove button in over the decrease button, and fadeOut reverses that. Each animator carries a
 * QuantityAnimatorListener or QuantityAnimatorUpdateListener whose int type selects what it
 * changes, and every set's own listener calls resetViews when that set ends.
 */
package app.quantity.animation;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import es.bridavia.tienda.common.view.widgets.QuantityController;

public final class QuantityAnimator {

    public AnimatorSet currentAnimator;
    public final AnimatorSet fadeInAnimator;
    public final AnimatorSet fadeOutAnimator;
    public final AnimatorSet hideAnimator;
    public final QuantityController quantityController;
    public final View removeView;
    public final View stepperView;
    public final View addView;
    public final View decreaseView;
    public final View increaseView;
    public final AnimatorSet showAnimator;

    public QuantityAnimator(QuantityController quantityController, View addView, View stepperView, View increaseView, View decreaseView, View removeView) {
        this.quantityController = quantityController;
        this.addView = addView;
        this.stepperView = stepperView;
        this.increaseView = increaseView;
        this.decreaseView = decreaseView;
        this.removeView = removeView;
        // Width values are captured here from the parent's measured width and the controller's
        // button width, so the parent must already be measured. Later size changes do not reach
        // these animators.
        AnimatorSet showSet = new AnimatorSet();
        ValueAnimator showWidth = ValueAnimator.ofInt(((View) addView.getParent()).getMeasuredWidth(), quantityController.getButtonWidth$app());
        showWidth.addUpdateListener(new QuantityAnimatorUpdateListener(this, 0));
        showWidth.setInterpolator(new AccelerateDecelerateInterpolator());
        ValueAnimator showAlpha = ValueAnimator.ofFloat(1.0f, 0.0f);
        showAlpha.addListener(new QuantityAnimatorListener(this, 2));
        showAlpha.addUpdateListener(new QuantityAnimatorUpdateListener(this, 1));
        showAlpha.setInterpolator(new AccelerateDecelerateInterpolator());
        showAlpha.setDuration(250L);
        ValueAnimator showScale = ValueAnimator.ofFloat(0.0f, 1.0f);
        showScale.addListener(new QuantityAnimatorListener(this, 3));
        showScale.addUpdateListener(new QuantityAnimatorUpdateListener(this, 2));
        showScale.setInterpolator(new AccelerateDecelerateInterpolator());
        showScale.setDuration(100L);
        // Alpha and width run together for 250 ms. The scale starts 150 ms in and lasts 100 ms, so
        // the whole show set also ends at 250 ms.
        AnimatorSet.Builder showBuilder = showSet.play(showAlpha);
        showBuilder.with(showWidth);
        showSet.play(showScale).after(150L);
        showSet.addListener(new QuantityAnimatorListener(this, 4));
        // Setting the width duration after adding it to the set still takes effect because the set
        // has not started yet.
        showWidth.setDuration(250L);
        this.showAnimator = showSet;
        AnimatorSet hideSet = new AnimatorSet();
        ValueAnimator hideWidth = ValueAnimator.ofInt(quantityController.getButtonWidth$app(), ((View) addView.getParent()).getMeasuredWidth());
        hideWidth.addUpdateListener(new QuantityAnimatorUpdateListener(this, 3));
        hideWidth.setInterpolator(new AccelerateDecelerateInterpolator());
        ValueAnimator hideAlpha = ValueAnimator.ofFloat(0.0f, 1.0f);
        hideAlpha.addListener(new QuantityAnimatorListener(this, 7));
        hideAlpha.addUpdateListener(new QuantityAnimatorUpdateListener(this, 4));
        hideAlpha.setInterpolator(new AccelerateDecelerateInterpolator());
        hideAlpha.setDuration(250L);
        ValueAnimator hideScale = ValueAnimator.ofFloat(1.0f, 0.0f);
        hideScale.addListener(new QuantityAnimatorListener(this, 8));
        hideScale.addUpdateListener(new QuantityAnimatorUpdateListener(this, 5));
        hideScale.setInterpolator(new AccelerateDecelerateInterpolator());
        hideScale.setDuration(100L);
        AnimatorSet.Builder hideBuilder = hideSet.play(hideAlpha);
        hideBuilder.with(hideWidth);
        // With no after() here, the scale-down of increase and decrease runs from time zero
        // alongside the fade. It finishes at 100 ms while the width change runs to 250 ms.
        hideSet.play(hideScale);
        hideSet.addListener(new QuantityAnimatorListener(this, 9));
        hideWidth.setDuration(250L);
        this.hideAnimator = hideSet;
        AnimatorSet removeInSet = new AnimatorSet();
        // Removal swap: a value going from 0 to 1 grows the remove button while the decrease
        // button shrinks by the same amount, over 100 ms.
        ValueAnimator removeScaleIn = ValueAnimator.ofFloat(0.0f, 1.0f);
        removeScaleIn.addUpdateListener(new QuantityAnimatorUpdateListener(this, 6));
        removeScaleIn.addListener(new QuantityAnimatorListener(this, 5));
        removeScaleIn.setDuration(100L);
        removeInSet.addListener(new QuantityAnimatorListener(this, 6));
        removeInSet.play(removeScaleIn);
        this.fadeInAnimator = removeInSet;
        AnimatorSet removeOutSet = new AnimatorSet();
        // Reverse swap: going from 1 to 0 shrinks the remove button and grows the decrease button
        // back.
        ValueAnimator removeScaleOut = ValueAnimator.ofFloat(1.0f, 0.0f);
        removeScaleOut.addUpdateListener(new QuantityAnimatorUpdateListener(this, 7));
        removeScaleOut.addListener(new QuantityAnimatorListener(this, 0));
        removeScaleOut.setDuration(100L);
        removeOutSet.addListener(new QuantityAnimatorListener(this, 1));
        removeOutSet.play(removeScaleOut);
        this.fadeOutAnimator = removeOutSet;
    }

    /**
     * Returns the three buttons to full scale, all five views to full alpha, and the add and
     * stepper widths to their resting values. Visibility is not touched, so views an end listener
     * set to GONE stay hidden.
     */
    public static final void resetViews(QuantityAnimator quantityAnimator) {
        View removeView = quantityAnimator.removeView;
        removeView.setScaleX(1.0f);
        removeView.setScaleY(1.0f);
        View decreaseView = quantityAnimator.decreaseView;
        decreaseView.setScaleX(1.0f);
        decreaseView.setScaleY(1.0f);
        View increaseView = quantityAnimator.increaseView;
        increaseView.setScaleX(1.0f);
        increaseView.setScaleY(1.0f);
        View addView = quantityAnimator.addView;
        addView.setAlpha(1.0f);
        View stepperView = quantityAnimator.stepperView;
        stepperView.setAlpha(1.0f);
        removeView.setAlpha(1.0f);
        decreaseView.setAlpha(1.0f);
        increaseView.setAlpha(1.0f);
        addView.setClickable(true);
        stepperView.setClickable(true);
        removeView.setClickable(true);
        increaseView.setClickable(true);
        // Widths are only written into the layout params, so they apply on the next layout pass.
        addView.getLayoutParams().width = ((View) addView.getParent()).getMeasuredWidth();
        stepperView.getLayoutParams().width = quantityAnimator.quantityController.getButtonWidth$app();
    }

    /**
     * Start listeners run inside start(), so while they run currentAnimator still holds the
     * previously started set.
     */
    public final void startAnimator(AnimatorSet animatorSet) {
        animatorSet.start();
        this.currentAnimator = animatorSet;
    }
}
