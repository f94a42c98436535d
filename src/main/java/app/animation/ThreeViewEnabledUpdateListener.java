/*
 * Maps each frame of a ThreeViewEnabledSequence animator onto one property group of the owner's
 * views, picking the group by step. Steps 0, 1 and 3 use the value directly. Step 2 uses 2 minus
 * the value for the second view's width. Any step from 4 on sets the first view's alpha to one
 * minus the value.
 */
package app.animation;

import android.animation.ValueAnimator;

import scheduling.DelayedActions;

public final class ThreeViewEnabledUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   
   public final ThreeViewEnabledSequence owner;
   public final int step;
   public ThreeViewEnabledUpdateListener(ThreeViewEnabledSequence owner, int step) {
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
            owner.thirdView.setScaleX(fraction);
            owner.thirdView.setScaleY(fraction);
            break;
         case 1:
            var scale = (float)value;
            owner.firstView.setScaleX(scale);
            // The pivot at full width keeps the first view's right edge still as it grows from
            // 0.25 to 1.
            owner.firstView.setPivotX(owner.firstView.getWidth());
            break;
         case 2:
            var scale2 = (float)value;
            // With the 1-to-0 animator this widens the second view from 1x to 2x; at value 0.6 its
            // scaleX is 1.4. The right-edge pivot keeps that edge fixed.
            owner.secondView.setScaleX(2 - scale2);
            owner.secondView.setPivotX(owner.secondView.getWidth());
            break;
         case 3:
            var fraction2 = (float)value;
            owner.thirdView.setAlpha(fraction2);
            owner.secondView.setAlpha(fraction2);
            break;
         default:
            // Its animator runs from 1 to 0, so the first view's alpha rises from 0 to 1; at value
            // 0.3 it is 0.7.
            owner.firstView.setAlpha(1 - (float)value);
      }
   }
}
