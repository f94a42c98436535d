/*
 * Applies each frame of a QuantityAnimator animation to one of the owner's views, chosen by kind.
 * Kind 0 writes the animated float into field F of the layout's ConstraintLayout parameters. Any
 * other kind sets the text view's maximum height from the animated value.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.TextView;

import scheduling.DelayedActions;
import quantity.QuantityAnimator;

public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   
   public final QuantityAnimator owner;
   public final int kind;
   
   public HeightUpdateListener(QuantityAnimator owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }
   
   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      switch(kind) {
         case 0:
            var fraction = (float)DelayedActions.animatedValueOf(animation);
            var view = (ViewGroup)owner.layout;
            var params = (androidx.constraintlayout.widget.d_2)view.getLayoutParams();
            
            params.F = fraction;
            
            // Handing the params back through setLayoutParams is what requests a new layout.
            // Changing F on the object alone would not be applied on screen.
            view.setLayoutParams(params);
            break;
         default:
            ((TextView)owner.textView).setMaxHeight((int)animation.getAnimatedValue());
      }
   }
}
