/*
 * Builds three accelerate-decelerate animators that each run from 1 to 0 and each drive one
 * CrossFadeUpdateListener step on the three views. getSelectedItems hands them out, while getItems
 * returns the list built around a step-1 CrossFadeListener. Timed from a shared start, the alpha
 * cross-fade runs 0–200 ms, the first/second scale runs 0–300 ms, and the third-view scale runs
 * 50–350 ms.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.List;

import app.quantity.animation.ItemListProvider;
import kotlin.collections.CollectionsKt;

public final class CrossFadeSequence implements ItemListProvider {
   
   public final View firstView, secondView, thirdView;
   /**
    * Element i drives update step i, from 0 to 2. The list is built once and returned as is by
    * getSelectedItems.
    */
   public final List animators;
   public final List listeners;
   
   public CrossFadeSequence(View firstView, View secondView, View thirdView) {
      super();
      this.firstView = firstView;
      this.secondView = secondView;
      this.thirdView = thirdView;
      ValueAnimator fade = ValueAnimator.ofFloat(1.0f, 0.0f);
      fade.setInterpolator(new AccelerateDecelerateInterpolator());
      fade.setDuration(200L);
      fade.addUpdateListener(new CrossFadeUpdateListener(this, 0));
      ValueAnimator scale = ValueAnimator.ofFloat(1.0f, 0.0f);
      scale.setInterpolator(new AccelerateDecelerateInterpolator());
      scale.setDuration(300L);
      scale.addUpdateListener(new CrossFadeUpdateListener(this, 1));
      ValueAnimator shrinkThird = ValueAnimator.ofFloat(1.0f, 0.0f);
      shrinkThird.setInterpolator(new AccelerateDecelerateInterpolator());
      shrinkThird.setDuration(300L);
      shrinkThird.setStartDelay(50L);
      shrinkThird.addUpdateListener(new CrossFadeUpdateListener(this, 2));
      // Only this delayed third animator carries a start listener (step 0), so that handling goes
      // with the third view's scale rather than with the other two animators.
      shrinkThird.addListener(new CrossFadeListener(this, 0));
      this.animators = CollectionsKt.listOf(new ValueAnimator[]{fade, scale, shrinkThird});
      this.listeners = org.slf4j.helpers.i.y(new CrossFadeListener(this, 1));
   }
   
   @Override public final List getSelectedItems() {return animators;}
   @Override public final List getItems() {return listeners;}
}
