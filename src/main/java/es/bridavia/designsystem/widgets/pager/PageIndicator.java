/*
 * A TabLayout subclass that adds no behaviour beyond construction. The two-argument constructor
 * goes through the mask constructor, so defStyleAttr becomes 0, and all three values then reach
 * TabLayout unchanged.
 */
package es.bridavia.designsystem.widgets.pager;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PageIndicator extends TabLayout {
   // Default-argument constructor: bits in mask pick which arguments fall back to their defaults.
   public PageIndicator(Context context, AttributeSet attributeSet,  int defStyleAttr, int mask, DefaultConstructorMarker defauts) {
      // With mask 4, only bit 4 is set, so attributeSet is kept and defStyleAttr becomes 0.
      this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public PageIndicator(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public PageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // The context check runs only after the superclass constructor has already received the
      // context.
      Intrinsics.checkNotNullParameter(context, "context");
   }
}
