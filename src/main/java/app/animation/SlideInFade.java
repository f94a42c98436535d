/*
 * Builds an enter effect for one view from two accelerate-decelerate animators. The first is an
 * ObjectAnimator that slides translationY from the view's measured height up to 0 over 300 ms. The
 * second runs from 0 to 1 over 400 ms, driven by a motion.b_2 listener with code 5.
 * getSelectedItems returns both, and getItems returns the list built around a d_2 with code 6.
 */
package app.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.List;

import app.quantity.animation.ItemListProvider;
import kotlin.collections.CollectionsKt;

public final class SlideInFade implements ItemListProvider {
   
   public final View view;
   public final List enterAnimators;
   public final List exitAnimators;
   
   public SlideInFade(View view) {
      super();
      this.view = view;
      // The measured height is read only once, here. A view measured at 120 px starts 120 px below
      // its resting place, and a view not yet measured gives 0, so the slide would not move it.
      ObjectAnimator slide = ObjectAnimator.ofFloat(view, "translationY", new float[]{view.getMeasuredHeight(), 0.0f});
      slide.setInterpolator(new AccelerateDecelerateInterpolator());
      slide.setDuration(300L);
      ValueAnimator fade = ValueAnimator.ofFloat(0.0f, 1.0f);
      fade.setInterpolator(new AccelerateDecelerateInterpolator());
      fade.setDuration(400L);
      fade.addUpdateListener(new com.google.android.material.motion.b_2(this, 5));
      this.enterAnimators = CollectionsKt.listOf(new ValueAnimator[]{slide, fade});
      this.exitAnimators = org.slf4j.helpers.i.y(new androidx.appcompat.widget.d_2(this, 6));
   }
   
   @Override public final List getSelectedItems() {return enterAnimators;}
   @Override public final List getItems() {return exitAnimators;}
}
