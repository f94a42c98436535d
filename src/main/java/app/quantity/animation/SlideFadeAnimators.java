/*
 * Builds one show set and one hide set of animators that slide and fade a view, and hands them out
 * through AnimatorSetProvider. Mode 1 slides vertically by a fifth of the view's height while
 * fading. Any other mode slides horizontally by half the width, fades, and on show also scales up
 * with an overshoot. Each animator gets a listener or updater from this package that holds this
 * object and a mode and writes visibility, alpha, scale or translation to the shared view.
 * Distances are read from the measured size during construction, so an unmeasured view gives zero
 * travel.
 */
package app.quantity.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import interpolator.ValueInterpolator;

public final class SlideFadeAnimators implements AnimatorSetProvider {
    // 1: vertical slide with fade; otherwise horizontal slide with fade and scale
    public final int mode;
    public final View view;
    public final AnimatorSet showSet;
    public final AnimatorSet hideSet;

    public SlideFadeAnimators(int mode, View view) {
        this.mode = mode;
        switch (mode) {
            case 1: {
                this.view = view;
                AnimatorSet show = new AnimatorSet();
                // Starts 20% of the measured height below its rest position and moves up to 0; for
                // example, a height of 150 px gives a start of 30 px.
                ObjectAnimator translate = ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight() * 0.2f, 0.0f);
                translate.addListener(new VerticalAnimatorListener(this, 0));
                translate.setInterpolator(new ValueInterpolator(1));
                // 160 + 40 gives 200 ms, the same length as the horizontal slide and fade.
                translate.setDuration(160 + 40);
                ValueAnimator alpha = ValueAnimator.ofFloat(0.0f, 1.0f);
                alpha.addUpdateListener(new AlphaAnimatorUpdater(this, 0));
                alpha.setInterpolator(new ValueInterpolator(1));
                alpha.setDuration(160 + 40);
                // The set-level listener resets offset and alpha once both child animators have
                // finished.
                show.addListener(new VerticalAnimatorListener(this, 1));
                // The slide and the fade run together after a 60 ms delay, so the vertical show
                // set lasts 260 ms in all.
                show.play(translate).with(alpha).after(60);
                this.showSet = show;
                AnimatorSet hide = new AnimatorSet();
                // Hiding reverses the show path and moves the view down by the same 20% of its
                // height.
                ObjectAnimator translate2 = ObjectAnimator.ofFloat(view, "translationY", 0.0f, view.getMeasuredHeight() * 0.2f);
                translate2.addListener(new VerticalAnimatorListener(this, 2));
                translate2.setInterpolator(new ValueInterpolator(1));
                translate2.setDuration(160 + 40);
                ValueAnimator alpha2 = ValueAnimator.ofFloat(1.0f, 0.0f);
                alpha2.addUpdateListener(new AlphaAnimatorUpdater(this, 1));
                alpha2.setInterpolator(new ValueInterpolator(1));
                alpha2.setDuration(160 + 40);
                hide.addListener(new VerticalAnimatorListener(this, 3));
                // The hide set has no delay, so it lasts 200 ms.
                hide.play(translate2).with(alpha2);
                this.hideSet = hide;
                return;
            }
            default: {
                this.view = view;
                AnimatorSet show = new AnimatorSet();
                // Starts half the measured width to the right and slides to 0; for example, a
                // width of 300 px gives a start of 150 px.
                ObjectAnimator translate = ObjectAnimator.ofFloat(view, "translationX", view.getMeasuredWidth() / 2.0f, 0.0f);
                translate.addListener(new HorizontalAnimatorListener(this, 0));
                translate.setInterpolator(new ValueInterpolator(1));
                translate.setDuration(200L);
                ValueAnimator alpha = ValueAnimator.ofFloat(0.0f, 1.0f);
                alpha.addUpdateListener(new ViewAnimatorUpdater(this, 0));
                alpha.setInterpolator(new ValueInterpolator(1));
                alpha.setDuration(200L);
                // Grows the view from half size; the OvershootInterpolator carries it briefly past
                // 1.0 before it settles.
                ValueAnimator scale = ValueAnimator.ofFloat(0.5f, 1.0f);
                scale.addUpdateListener(new ViewAnimatorUpdater(this, 1));
                scale.setInterpolator(new OvershootInterpolator());
                scale.setDuration(460L);
                show.addListener(new HorizontalAnimatorListener(this, 1));
                // The slide and the fade run from 60 ms to 260 ms into the set.
                show.play(translate).with(alpha).after(60L);
                // The scale starts at 160 ms and runs for 460 ms, so the horizontal show set ends
                // at 620 ms.
                show.play(scale).after(160L);
                this.showSet = show;
                AnimatorSet hide = new AnimatorSet();
                ObjectAnimator translate2 = ObjectAnimator.ofFloat(view, "translationX", 0.0f, view.getMeasuredWidth() / 2.0f);
                translate2.addListener(new HorizontalAnimatorListener(this, 2));
                translate2.setDuration(200L);
                ValueAnimator alpha2 = ValueAnimator.ofFloat(1.0f, 0.0f);
                alpha2.addUpdateListener(new ViewAnimatorUpdater(this, 2));
                alpha2.setInterpolator(new ValueInterpolator(1));
                alpha2.setDuration(200L);
                hide.addListener(new HorizontalAnimatorListener(this, 3));
                // The hide set has no scale step and ends after 200 ms.
                hide.play(translate2).with(alpha2);
                this.hideSet = hide;
                return;
            }
        }
    }

    @Override
    public final AnimatorSet getShowSet() {
        switch (this.mode) {
            case 0:
                return this.showSet;
            default:
                return this.showSet;
        }
    }

    @Override
    public final void start(AnimatorSet set) {
        switch (this.mode) {
            case 0: {
                set.getClass();
                set.start();
                return;
            }
            default: {
                set.getClass();
                set.start();
                return;
            }
        }
    }

    @Override
    public final AnimatorSet getHideSet() {
        switch (this.mode) {
            case 0:
                return this.hideSet;
            default:
                return this.hideSet;
        }
    }
}
