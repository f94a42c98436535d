/*
 * Maps each frame of a ThreeViewSequence animator onto one property group of the owner's views, by
 * step. Step 0 scales the third view. Step 1 sets the first view's width from its right edge. Step
 * 2 sets the second view's width to 2 minus the value. Step 3 sets the second and third views'
 * alpha. Any higher step sets the first view's alpha to one minus the value.
 */
package app.animation;

import android.animation.ValueAnimator;

import scheduling.DelayedActions;

public final class ThreeViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   
   public final ThreeViewSequence owner;
   public final int step;
   public ThreeViewUpdateListener(ThreeViewSequence owner, int step) {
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
            owner.firstView.setPivotX(owner.firstView.getWidth());
            break;
         case 2:
            var scale2 = (float)value;
            // With the 1-to-0 animator the second view widens from 1x to 2x; at value 0.6 its
            // scaleX is 1.4, with the right edge held by the pivot.
            owner.secondView.setScaleX(2 - scale2);
            owner.secondView.setPivotX(owner.secondView.getWidth());
            break;
         case 3:
            var fraction2 = (float)value;
            owner.thirdView.setAlpha(fraction2);
            owner.secondView.setAlpha(fraction2);
            break;
         default:
            // The animator runs from 1 to 0, so the first view's alpha rises from 0 to 1; at value
            // 0.3 it is 0.7.
            owner.firstView.setAlpha(1 - (float)value);
      }
   }
}
