/*
 * Ties the start and end of CrossFadeSequence's animators to the owner's views, by step. At start,
 * step 0 passes the third view to com.bumptech.glide.e_2.n0. Any other step passes the second view
 * to that call and disables all three views. Only step 1 acts at end: it re-enables all three
 * views and passes the first view to e_2.D.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CrossFadeListener extends AnimatorListenerAdapter {
   
   public final CrossFadeSequence owner;
   public final int step;
   
   public CrossFadeListener(CrossFadeSequence owner, int step) {
      super();
      this.step = step;
      this.owner = owner;
   }
   
   @Override
   public final void onAnimationStart(Animator animation) {
      switch(step) {
         case 0:
            com.bumptech.glide.e_2.n0(owner.thirdView);
            break;
         default:
            var second = owner.secondView;
            com.bumptech.glide.e_2.n0(second);
            second.setEnabled(false);
            owner.thirdView.setEnabled(false);
            owner.firstView.setEnabled(false);
      }
   }
   @Override
   public void onAnimationEnd(Animator animation) {
      switch(step) {
         case 1:
            owner.secondView.setEnabled(true);
            owner.thirdView.setEnabled(true);
            var first = owner.firstView;
            first.setEnabled(true);
            com.bumptech.glide.e_2.D(first);
            break;
         default:
            // Steps other than 1 use the adapter's no-op end handler.
            super.onAnimationEnd(animation);
      }
   }
}
