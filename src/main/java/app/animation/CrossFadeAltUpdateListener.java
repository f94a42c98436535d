/*
 * Maps each frame of an animation onto the owner's view properties, with the mapping picked by
 * step. Step 0 cross-fades alpha between the first and third views. Step 1 narrows the first view
 * while widening and fading in the second, both anchored at their right edges. Any other step
 * scales the third view on both axes by one minus the value.
 */
package app.animation;

import android.animation.ValueAnimator;

import scheduling.DelayedActions;

public final class CrossFadeAltUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   
   public final ViewAnimatorGroup owner;
   public final int step;
   public CrossFadeAltUpdateListener(ViewAnimatorGroup owner, int step) {
      super();
      this.step = step;
      this.owner = owner;
   }
   
   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      var value = DelayedActions.animatedValueOf(animation);
      switch(step) {
         case 0:
            var fraction = (float)value;
            // As the value falls from 1 to 0, the first view's alpha goes from 1 to 0 and the
            // third view's from 0 to 1.
            owner.firstView.setAlpha(fraction);
            owner.thirdView.setAlpha(1 - fraction);
            break;
         case 1:
            // At value 0.5 the first view is at half width, and the second is at 1.5 times width
            // and half alpha. As the value falls from 1 to 0, the second view widens from 1x to 2x
            // and its alpha rises from 0 to 1.
            var first = (float)value;
            var firstView = owner.firstView;
            firstView.setScaleX(first);
            // A pivot at the full width keeps the right edge still while scaleX changes. It is set
            // again on every frame, so it follows the view's current width.
            firstView.setPivotX(firstView.getWidth());
            
            var second = owner.secondView;
            second.setScaleX(first + 1);
            second.setPivotX(second.getWidth());
            second.setAlpha(1 - first);
            break;
         default:
            // At value 1 the scale is 0, and at value 0 it is 1, so an animator running from 1 to
            // 0 grows the third view from nothing to full size.
            var shrink = 1 - (float)value;
            var third = owner.thirdView;
            third.setScaleX(shrink);
            third.setScaleY(shrink);
      }
   }
}
