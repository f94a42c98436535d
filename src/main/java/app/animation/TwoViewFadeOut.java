/*
 * Wraps a 300 ms accelerate-decelerate animator running from 1 to 0 for a pair of views, driven by
 * a com.google.android.material.motion.b_2 update listener built with this object and code 8.
 * getSelectedItems returns the list holding that animator, and getItems returns the list built
 * around an androidx.appcompat.widget.d_2 with code 9. Both lists are made once in the constructor
 * and returned as is on every call.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.List;

import app.quantity.animation.ItemListProvider;

public final class TwoViewFadeOut implements ItemListProvider {
   
   public final View first, second;
   /** first, under the name the fade listener (motion.b_2) reads it by. */
   public final View firstView;
   public final List enterAnimators;
   public final List exitAnimators;
   
   public TwoViewFadeOut(View first, View second) {
      super();
      this.first = first;
      // All view fields are assigned before this object is handed to the listeners below.
      this.firstView = first;
      this.second = second;
      ValueAnimator fade = ValueAnimator.ofFloat(1.0f, 0.0f);
      fade.setInterpolator(new AccelerateDecelerateInterpolator());
      fade.setDuration(300L);
      fade.addUpdateListener(new com.google.android.material.motion.b_2(this, 8));
      this.enterAnimators = org.slf4j.helpers.i.y(fade);
      this.exitAnimators = org.slf4j.helpers.i.y(new androidx.appcompat.widget.d_2(this, 9));
   }
   
   @Override public final List getSelectedItems() {
      return enterAnimators;
   }
   @Override public final List getItems() {
      return exitAnimators;
   }
}
