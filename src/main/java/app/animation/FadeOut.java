/*
 * Packages a 200 ms accelerate-decelerate animator running from 1 to 0 for a single view, driven
 * by a com.google.android.material.motion.b_2 update listener created with this object and code 6.
 * getSelectedItems returns the list holding that animator. getItems returns the list built around
 * an androidx.appcompat.widget.d_2 created with this object and code 7.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.List;

import app.quantity.animation.ItemListProvider;

public final class FadeOut implements ItemListProvider {
   
   public final View view;
   public final List enterAnimators;
   public final List exitAnimators;
   
   public FadeOut(View view) {
      super();
      this.view = view;
      ValueAnimator fade = ValueAnimator.ofFloat(1.0f, 0.0f);
      fade.setInterpolator(new AccelerateDecelerateInterpolator());
      fade.setDuration(200L);
      fade.addUpdateListener(new com.google.android.material.motion.b_2(this, 6));
      this.enterAnimators = org.slf4j.helpers.i.y(fade);
      this.exitAnimators = org.slf4j.helpers.i.y(new androidx.appcompat.widget.d_2(this, 7));
   }
   
   @Override public final List getSelectedItems() {return enterAnimators;}
   @Override public final List getItems() {return exitAnimators;}
}
