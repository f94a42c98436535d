/*
 * Adapts a Kotlin Function0 into an Animator listener that runs the function each time the
 * animation ends; the start, repeat and cancel callbacks only check their argument for null.
 */
package app.quantity.animation;

import android.animation.Animator;

public final class AnimationEndCallback implements Animator.AnimatorListener {
    public final kotlin.jvm.functions.Function0 action;

    public AnimationEndCallback(kotlin.jvm.functions.Function0 addressPickerView) {
        this.action = addressPickerView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        animator.getClass();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        animator.getClass();
        this.action.invoke();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        animator.getClass();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        animator.getClass();
    }
}
