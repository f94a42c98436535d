/*
 * Lazily supplies one of two slide-fade animations on the owning animator's view. Kind 0 builds a
 * SlideInFade and any other kind a SlideOutFade.
 */
package app.quantity.view;

import kotlin.jvm.functions.Function0;

import app.animation.SlideInFade;
import app.animation.SlideOutFade;

public final class ShowAnimationFactory implements Function0 {
    public final int kind;
    public final QuantityAnimator animator;

    public ShowAnimationFactory(QuantityAnimator quantityAnimator, int i) {
        this.kind = i;
        this.animator = quantityAnimator;
    }

    @Override
    public final Object invoke() {
        // Each invoke builds a new object; caching comes only from the Lazy wrapper that calls it.
        switch (this.kind) {
            case 0:
                return new SlideInFade(this.animator.view);
            default:
                return new SlideOutFade(this.animator.view);
        }
    }
}
