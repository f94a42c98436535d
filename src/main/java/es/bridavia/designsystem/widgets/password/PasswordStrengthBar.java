/*
 * Inflates a password-strength layout into this FrameLayout and animates its progress bar between
 * PasswordStrength levels. The bar holds the current level, which starts at EMPTY. setStrength
 * asks a TransitionFactory for a transition from the held level to the new one, starts it, and
 * then records the new level. The factory is created lazily on the first setStrength call. It
 * looks up the progress bar through the view cache, so the layout must already be inflated by
 * then, and the constructor inflates it.
 */
package es.bridavia.designsystem.widgets.password;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import design.system.res.LayoutIds;
import design.system.res.ViewIds;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class PasswordStrengthBar extends FrameLayout {
   /**
    * Maps view ids to found views. It is created on the first lookup, not in the constructor.
    */
   private HashMap viewCache;
   /**
    * Only the Lazy wrapper is set in the constructor. The factory itself is built on the first
    * getTransitionFactory call and then reused.
    */
   private final Lazy transitionFactory;
   /**
    * The last level applied, which is used as the starting point of the next transition.
    */
   private PasswordStrength strength;

   // Default-argument constructor: bits in mask pick which arguments fall back to their defaults.
   public PasswordStrengthBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker defaults) {
      // For example, mask 12 sets bits 4 and 8, so both style arguments become 0 while attrs is
      // kept.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
   }

   private final TransitionFactory getTransitionFactory() {
      Lazy factory = this.transitionFactory;
      return (TransitionFactory)factory.getValue();
   }

   public final void setStrength(PasswordStrength newStrength) {
      Intrinsics.checkNotNullParameter(newStrength, "newStrength");
      // The transition is created from the old level before the field is overwritten. Reversing
      // these two lines would animate from the new level to itself.
      this.getTransitionFactory().create(this.strength, newStrength).start();
      this.strength = newStrength;
   }

   public PasswordStrengthBar(Context context, AttributeSet attrs) {
      // Mask 12 defaults defStyleAttr and defStyleRes to 0.
      this(context, attrs, 0, 0, 12, null);
   }

   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // A cached null is indistinguishable from a missing entry, so an id that isn't found is
      // searched for again on every call.
      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   public PasswordStrengthBar(final Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      Intrinsics.checkNotNullParameter(context, "context");
      // The initializer only captures the context here. The progress bar lookup is deferred until
      // the factory is first used.
      this.transitionFactory = LazyKt.lazy(new PasswordStrengthBar.TransitionFactoryInitializer(context));
      this.strength = PasswordStrength.EMPTY;
      // Inflation attaches the layout directly to this view. It must complete before any
      // setStrength call, because the factory needs the progress bar.
      LayoutInflater.from(context).inflate(LayoutIds.design_system_password_strength_bar, this);
   }

   final class TransitionFactoryInitializer extends Lambda<TransitionFactory> implements Function0<TransitionFactory> {
      final Context $context;

      @Override
      public final TransitionFactory invoke() {
         Context barContext = this.$context;
         // The lookup goes through findCachedView, so the progress bar also lands in the view
         // cache.
         ProgressBar progressBar = (ProgressBar)PasswordStrengthBar.this.findCachedView(ViewIds.progressBar);
         Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
         return new TransitionFactory(barContext, progressBar);
      }

      TransitionFactoryInitializer(Context context) {
         super(0);
         this.$context = context;
      }
   }
}
