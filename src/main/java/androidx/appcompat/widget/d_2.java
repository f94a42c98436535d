package androidx.appcompat.widget;

import android.animation.Animator;
import android.view.View;

import app.animation.FadeIn;
import app.animation.FadeOut;
import app.animation.SlideInFade;
import app.animation.SlideOutFade;
import app.animation.TwoViewFadeIn;
import app.animation.TwoViewFadeOut;
import app.quantity.view.QuantityAnimator;

/**
 * The app's animator listener of the show and hide animations: an animation that shows views
 * makes them visible when it starts, one that hides them makes them gone when it ends, and the
 * quantity animator (kinds 3 and 4) leaves a shown view settled in place when its set ends.
 */
public final class d_2 implements Animator.AnimatorListener {

    public final Object target;

    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            case 6:
                ((SlideInFade) target).view.setVisibility(View.VISIBLE);
                break;
            case 8:
                ((FadeIn) target).view.setVisibility(View.VISIBLE);
                break;
            case 10:
                ((TwoViewFadeIn) target).first.setVisibility(View.VISIBLE);
                ((TwoViewFadeIn) target).second.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 3:
            case 4: {
                View view = ((QuantityAnimator) target).view;
                if (view.getVisibility() == View.VISIBLE) {
                    view.setAlpha(1f);
                    view.setTranslationY(0f);
                }
                break;
            }
            case 5:
                ((SlideOutFade) target).view.setVisibility(View.GONE);
                break;
            case 7:
                ((FadeOut) target).view.setVisibility(View.GONE);
                break;
            case 9:
                ((TwoViewFadeOut) target).first.setVisibility(View.GONE);
                ((TwoViewFadeOut) target).second.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
