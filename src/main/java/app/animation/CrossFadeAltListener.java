/*
 * Reacts to the start and end of an animation by passing the owner's views to
 * com.bumptech.glide.e_2 calls and switching their enabled state, with the branch picked by the
 * step given at construction. Step 0 acts only at start, on the third view. Any other step
 * disables all three views at start, and only step 1 re-enables them at end.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CrossFadeAltListener extends AnimatorListenerAdapter {
   
   public final ViewAnimatorGroup owner;
   public final int step;
   
   public CrossFadeAltListener(ViewAnimatorGroup owner, int step) {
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
            var view = owner.secondView;
            com.bumptech.glide.e_2.n0(view);
            view.setEnabled(false);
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
            var view = owner.firstView;
            com.bumptech.glide.e_2.D(view);
            view.setEnabled(true);
            break;
         default:
            // Steps other than 1 fall through to the adapter's no-op end handler, so a step-0
            // listener leaves the enabled state untouched at end.
            super.onAnimationEnd(animation);
      }
   }
}
