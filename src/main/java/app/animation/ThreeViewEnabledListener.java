/*
 * Ties the start and end of ThreeViewEnabledSequence's animators to the owner's views, by step. At
 * start, step 0 only passes the first view to com.bumptech.glide.e_2.n0. Any other step enables
 * the first view and leaves it as the only one of the three made clickable. At end, only step 1
 * acts, passing the second and third views to e_2.D.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ThreeViewEnabledListener extends AnimatorListenerAdapter {
   
   public final ThreeViewEnabledSequence owner;
   public final int step;
   
   public ThreeViewEnabledListener(ThreeViewEnabledSequence owner, int step) {
      super();
      this.step = step;
      this.owner = owner;
   }
   
   @Override
   public final void onAnimationStart(Animator animation) {
      switch(step) {
         case 0:
            com.bumptech.glide.e_2.n0(owner.firstView);
            break;
         default:
            View first = owner.firstView;
            first.setEnabled(true);
            first.setClickable(true);
            owner.secondView.setClickable(false);
            owner.thirdView.setClickable(false);
      }
   }
   @Override
   public void onAnimationEnd(Animator animation) {
      switch(step) {
         case 1:
            com.bumptech.glide.e_2.D(owner.secondView);
            com.bumptech.glide.e_2.D(owner.thirdView);
            break;
         default:
            super.onAnimationEnd(animation);
      }
   }
}
