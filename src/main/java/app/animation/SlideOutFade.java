/*
 * Builds an exit effect for one view from two accelerate-decelerate animators. The first is an
 * ObjectAnimator that slides translationY from 0 down to the view's measured height over 300 ms.
 * The second runs from 1 to 0 over 200 ms, driven by a motion.b_2 listener with code 4.
 * getSelectedItems returns both, and getItems returns the list built around a d_2 with code 5.
 */
package app.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.List;

import app.quantity.animation.ItemListProvider;
import kotlin.collections.CollectionsKt;

public final class SlideOutFade implements ItemListProvider {
   
   public final View view;
   public final List enterAnimators;
   public final List exitAnimators;
   
   public SlideOutFade(View view) {
      super();
      this.view = view;
      // The distance is fixed at construction. For a measured height of 120 px the view ends 120
      // px below where it started, and an unmeasured view (height 0) does not move.
      ObjectAnimator slide = ObjectAnimator.ofFloat(view, "translationY", new float[]{0.0f, view.getMeasuredHeight()});
      slide.setInterpolator(new AccelerateDecelerateInterpolator());
      slide.setDuration(300L);
      ValueAnimator fade = ValueAnimator.ofFloat(1.0f, 0.0f);
      fade.setInterpolator(new AccelerateDecelerateInterpolator());
      // The fade lasts 200 ms, so if both animators start together it finishes 100 ms before the
      // slide.
      fade.setDuration(200L);
      fade.addUpdateListener(new com.google.android.material.motion.b_2(this, 4));
      this.enterAnimators = CollectionsKt.listOf(new ValueAnimator[]{slide, fade});
      this.exitAnimators = org.slf4j.helpers.i.y(new androidx.appcompat.widget.d_2(this, 5));
   }
   
   @Override public final List getSelectedItems() {return enterAnimators;}
   @Override public final List getItems() {return exitAnimators;}
}
