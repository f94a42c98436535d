/*
 * Hooks ThreeViewSequence's animators to the owner's views, by step. At start, step 0 passes the
 * first view to com.bumptech.glide.e_2.n0. Any other step makes the first view clickable and the
 * second and third not. At end, only step 1 acts, passing the second and third views to e_2.D.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ThreeViewListener extends AnimatorListenerAdapter {
   
   public final ThreeViewSequence owner;
   public final int step;
   
   public ThreeViewListener(ThreeViewSequence owner, int step) {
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
            owner.firstView.setClickable(true);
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
            // Steps other than 1 use the adapter's no-op end handler.
            super.onAnimationEnd(animation);
      }
   }
}
