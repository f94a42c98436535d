/*
 * Builds five accelerate-decelerate animators, each driving one ThreeViewEnabledUpdateListener
 * step. getSelectedItems returns them, while getItems returns the list built around a step-1
 * ThreeViewEnabledListener. Timed from a shared start, the third view shrinks over 0–300 ms. Over
 * 50–350 ms the first view widens from a quarter to full width and the second doubles its width.
 * The second and third views fade out over 50–250 ms, and the first fades in over 100–400 ms.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.List;

import app.quantity.animation.ItemListProvider;
import kotlin.collections.CollectionsKt;

public final class ThreeViewEnabledSequence implements ItemListProvider {
   
   public final View firstView, secondView, thirdView;
   /**
    * Element i drives update step i, from 0 to 4, and the list is returned as is by
    * getSelectedItems.
    */
   public final List animators;
   public final List listeners;
   
   public ThreeViewEnabledSequence(View firstView, View secondView, View thirdView) {
      super();
      this.firstView = firstView;
      this.secondView = secondView;
      this.thirdView = thirdView;
      ValueAnimator scaleThird = ValueAnimator.ofFloat(1.0f, 0.0f);
      scaleThird.setInterpolator(new AccelerateDecelerateInterpolator());
      scaleThird.setDuration(300L);
      scaleThird.addUpdateListener(new ThreeViewEnabledUpdateListener(this, 0));
      // This is the only animator running upward. Starting at 0.25 rather than 0 means the first
      // view begins its growth at a quarter of its width.
      ValueAnimator scaleFirst = ValueAnimator.ofFloat(0.25f, 1.0f);
      scaleFirst.setInterpolator(new AccelerateDecelerateInterpolator());
      scaleFirst.setDuration(300L);
      scaleFirst.setStartDelay(50L);
      scaleFirst.addUpdateListener(new ThreeViewEnabledUpdateListener(this, 1));
      ValueAnimator scaleSecond = ValueAnimator.ofFloat(1.0f, 0.0f);
      scaleSecond.setInterpolator(new AccelerateDecelerateInterpolator());
      scaleSecond.setDuration(300L);
      scaleSecond.setStartDelay(50L);
      scaleSecond.addUpdateListener(new ThreeViewEnabledUpdateListener(this, 2));
      // At 200 ms this fade-out ends at 250 ms from a shared start, 100 ms before the scale
      // animators finish.
      ValueAnimator fadeOthers = ValueAnimator.ofFloat(1.0f, 0.0f);
      fadeOthers.setInterpolator(new AccelerateDecelerateInterpolator());
      fadeOthers.setDuration(200L);
      fadeOthers.setStartDelay(50L);
      fadeOthers.addUpdateListener(new ThreeViewEnabledUpdateListener(this, 3));
      ValueAnimator fadeFirst = ValueAnimator.ofFloat(1.0f, 0.0f);
      fadeFirst.setInterpolator(new AccelerateDecelerateInterpolator());
      fadeFirst.setDuration(300L);
      fadeFirst.setStartDelay(100L);
      fadeFirst.addUpdateListener(new ThreeViewEnabledUpdateListener(this, 4));
      // The step-0 listener sits on the latest-starting animator, so its start handling goes with
      // the first view's fade-in.
      fadeFirst.addListener(new ThreeViewEnabledListener(this, 0));
      this.animators = CollectionsKt.listOf(new ValueAnimator[]{scaleThird, scaleFirst, scaleSecond, fadeOthers, fadeFirst});
      this.listeners = org.slf4j.helpers.i.y(new ThreeViewEnabledListener(this, 1));
   }
   
   @Override public final List getSelectedItems() {return animators;}
   @Override public final List getItems() {return listeners;}
}
