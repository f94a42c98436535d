/*
 * Lazily builds one of two fade animations on the owning animator's view. Kind 0 yields a FadeIn
 * and any other kind a FadeOut.
 */
package app.quantity.view;

import kotlin.jvm.functions.Function0;

import app.animation.FadeIn;
import app.animation.FadeOut;

public final class HideAnimationFactory implements Function0 {
    public final int kind;
    public final QuantityAnimator animator;

    public HideAnimationFactory(QuantityAnimator quantityAnimator, int i) {
        this.kind = i;
        this.animator = quantityAnimator;
    }

    @Override
    public final Object invoke() {
        // Kind 0 is the only value that gives FadeIn; every other value falls through to FadeOut.
        switch (this.kind) {
            case 0:
                return new FadeIn(this.animator.view);
            default:
                return new FadeOut(this.animator.view);
        }
    }
}
