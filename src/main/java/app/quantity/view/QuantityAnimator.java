/*
 * Plays an appearance or disappearance animation on a layout when a quantity moves into or out of
 * ZERO. The constructor picks a style by variant: 1 uses fades from HideAnimationFactory, and any
 * other value uses slide-fades from ShowAnimationFactory. Both animation objects sit behind lazy
 * holders, so each is built on first use and reused for later transitions. onQuantityChanged
 * chooses show or hide, copies the chosen object's listeners and animators into a fresh
 * AnimatorSet and starts it.
 */
package app.quantity.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import es.bridavia.tienda.common.view.widgets.QuantityState;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;

import app.animation.FadeIn;
import app.animation.FadeOut;
import app.animation.SlideInFade;
import app.animation.SlideOutFade;
import app.quantity.animation.ItemListProvider;

public final class QuantityAnimator implements QuantityStateListener {
    /**
     * Both switches treat the values 0 and 1 the same way: 0 gives slide-fades and 1 gives fades.
     */
    public final int variant;
    public final View view;
    public final Lazy showAnimations;
    public final Lazy hideAnimations;

    public QuantityAnimator(ConstraintLayout constraintLayout, int i) {
        this.variant = i;
        // Dereferences the layout, so a null argument fails here with a NullPointerException
        // before any field is set.
        constraintLayout.getClass();
        switch (i) {
            case 1:
                this.view = constraintLayout;
                this.showAnimations = kotlin.LazyKt.lazy(new HideAnimationFactory(this, 0));
                this.hideAnimations = kotlin.LazyKt.lazy(new HideAnimationFactory(this, 1));
                return;
            default:
                this.view = constraintLayout;
                this.showAnimations = kotlin.LazyKt.lazy(new ShowAnimationFactory(this, 0));
                this.hideAnimations = kotlin.LazyKt.lazy(new ShowAnimationFactory(this, 1));
                return;
        }
    }

    @Override
    public final void onQuantityChanged(QuantityState oldState, QuantityState newState) {
        int i = this.variant;
        // oldState is dereferenced up front, so a null old state throws; newState is only compared
        // by identity.
        oldState.getClass();
        switch (i) {
            case 0:
                ItemListProvider itemListProvider = null;
                // Only transitions into or out of ZERO animate: ZERO to ONE or MULTIPLE shows, and
                // ONE or MULTIPLE to ZERO hides.
                if (oldState == QuantityState.ZERO && newState == QuantityState.ONE) {
                    itemListProvider = (SlideInFade) this.showAnimations.getValue();
                } else if (oldState == QuantityState.ZERO && newState == QuantityState.MULTIPLE) {
                    itemListProvider = (SlideInFade) this.showAnimations.getValue();
                } else if (oldState == QuantityState.ONE && newState == QuantityState.ZERO) {
                    itemListProvider = (SlideOutFade) this.hideAnimations.getValue();
                } else if (oldState == QuantityState.MULTIPLE && newState == QuantityState.ZERO) {
                    itemListProvider = (SlideOutFade) this.hideAnimations.getValue();
                }
                // A null provider, for example ONE to MULTIPLE or an unchanged state, leaves the
                // view untouched.
                if (itemListProvider != null) {
                    androidx.appcompat.widget.d_2 endListener = new androidx.appcompat.widget.d_2(this, 3);
                    // A new set is built for each change, while the cached provider supplies the
                    // same listeners and animators each time.
                    AnimatorSet animatorSet = new AnimatorSet();
                    for (Animator.AnimatorListener listener : (List<Animator.AnimatorListener>) itemListProvider.getItems()) {
                        animatorSet.addListener(listener);
                    }
                    animatorSet.addListener(endListener);
                    animatorSet.playTogether((Collection) itemListProvider.getSelectedItems());
                    animatorSet.start();
                    return;
                }
                return;
            default:
                ItemListProvider fadeProvider = null;
                // Kotlin Pair equality compares both components, so this matches the same four
                // transitions as the slide branch.
                Pair pair = new Pair(oldState, newState);
                if (pair.equals(new Pair<>(QuantityState.ZERO, QuantityState.ONE)) || pair.equals(new Pair<>(QuantityState.ZERO, QuantityState.MULTIPLE))) {
                    fadeProvider = (FadeIn) this.showAnimations.getValue();
                } else if (pair.equals(new Pair<>(QuantityState.ONE, QuantityState.ZERO)) || pair.equals(new Pair<>(QuantityState.MULTIPLE, QuantityState.ZERO))) {
                    fadeProvider = (FadeOut) this.hideAnimations.getValue();
                }
                if (fadeProvider != null) {
                    androidx.appcompat.widget.d_2 fadeEndListener = new androidx.appcompat.widget.d_2(this, 4);
                    AnimatorSet fadeAnimatorSet = new AnimatorSet();
                    for (Animator.AnimatorListener listener : (List<Animator.AnimatorListener>) fadeProvider.getItems()) {
                        fadeAnimatorSet.addListener(listener);
                    }
                    fadeAnimatorSet.addListener(fadeEndListener);
                    fadeAnimatorSet.playTogether((Collection) fadeProvider.getSelectedItems());
                    fadeAnimatorSet.start();
                    return;
                }
                return;
        }
    }
}
