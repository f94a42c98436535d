/*
 * One animator update listener serves several animations: the int kind chosen at construction
 * decides how each frame's value, read through DelayedActions.animatedValue, is applied to the
 * target object. Kind 2 tints a list of views. Kinds 4 to 7 set alpha on the view of a fade
 * helper. Kind 8 and every other value scale and fade the first view of a two-view helper. The
 * target must match the kind, otherwise the cast throws ClassCastException on the first frame.
 */
package com.google.android.material.motion;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.view.View;

import app.animation.FadeIn;
import app.animation.FadeOut;
import app.animation.SlideInFade;
import app.animation.SlideOutFade;
import app.animation.TwoViewFadeIn;
import app.animation.TwoViewFadeOut;



import java.util.Iterator;
import java.util.List;

import scheduling.DelayedActions;


public final class b_2 implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Target object; its runtime type must match the case selected by a.
     */
    public final Object b;
    /**
     * Selects the update branch; values 0, 1 and 3 have no case of their own and fall through to
     * the default TwoViewFadeIn branch.
     */
    public final int a;

    public b_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.a;
        Object target = this.b;
        switch (kind) {
            case 2:
                List list = (List) target;
                // Kind 2 needs an Integer value, which ColorStateList.valueOf treats as an ARGB
                // color; a Float value here would throw ClassCastException.
                int intValue = ((Integer) DelayedActions.animatedValue(valueAnimator)).intValue();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ((View) it.next()).setBackgroundTintList(ColorStateList.valueOf(intValue));
                }
                return;
            case 4:
                SlideOutFade slideOutFade = (SlideOutFade) target;
                slideOutFade.view.setAlpha(((Float) DelayedActions.animatedValue(valueAnimator)).floatValue());
                return;
            case 5:
                SlideInFade slideInFade = (SlideInFade) target;
                slideInFade.view.setAlpha(((Float) DelayedActions.animatedValue(valueAnimator)).floatValue());
                return;
            case 6:
                FadeOut fadeOut = (FadeOut) target;
                fadeOut.view.setAlpha(((Float) DelayedActions.animatedValue(valueAnimator)).floatValue());
                return;
            case 7:
                FadeIn fadeIn = (FadeIn) target;
                fadeIn.view.setAlpha(((Float) DelayedActions.animatedValue(valueAnimator)).floatValue());
                return;
            case 8:
                TwoViewFadeOut twoViewFadeOut = (TwoViewFadeOut) target;
                // One value drives scale and alpha together, so 0.5 shows the view at half size
                // and half opacity.
                float floatValue = ((Float) DelayedActions.animatedValue(valueAnimator)).floatValue();
                View view = twoViewFadeOut.firstView;
                view.setScaleX(floatValue);
                view.setScaleY(floatValue);
                view.setAlpha(floatValue);
                return;
            default:
                TwoViewFadeIn twoViewFadeIn = (TwoViewFadeIn) target;
                float floatValue2 = ((Float) DelayedActions.animatedValue(valueAnimator)).floatValue();
                View view2 = twoViewFadeIn.firstView;
                view2.setScaleX(floatValue2);
                view2.setScaleY(floatValue2);
                view2.setAlpha(floatValue2);
                return;
        }
    }
}
