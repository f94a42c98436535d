/*
 * Reserves space for a divider drawable under popup-menu rows and paints it there. The constructor
 * loads the drawable and takes the error path if it is missing. hasDividerBelow decides for each
 * row by checking the showDivider flag of the next adapter item. getItemOffsets adds the
 * drawable's intrinsic height below those rows, and onDraw paints the drawable in that gap. Both
 * callbacks use the same test, so the reserved space and the painted rows match.
 */
package app.popupmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import errors.CoroutineErrors;

import es.bridavia.tienda.R;

import kotlin.collections.CollectionsKt;

public final class DividerDecoration extends RecyclerView.ItemDecoration {
  public final Drawable divider;
  
  public DividerDecoration(Context context) {
    final Drawable drawable =
        ContextCompat.getDrawable(context, R.drawable.divider_item_popupmenu);
    
    if (drawable != null) {
      this.divider = drawable;
    } else {
      CoroutineErrors.error("Required value was null.");
      throw null;
    }
  }
  
  // A divider goes below a row when the following item asks for one.
  public static boolean hasDividerBelow(RecyclerView recyclerView, View view) {
    final RecyclerView.Adapter adapter = recyclerView.getAdapter();
    // Only a PopupMenuAdapter is consulted; any other adapter, or none, gives false.
    if (adapter instanceof final PopupMenuAdapter popupAdapter) {
      final int index = recyclerView.getChildAdapterPosition(view);
      // getOrNull yields null past the end, so the last adapter item never gets a divider below
      // it: with 3 items, index 2 looks at index 3, gets null and returns false.
      final PopupMenuItem item = (PopupMenuItem) CollectionsKt.getOrNull(popupAdapter.items, index + 1);
      // getChildAdapterPosition returns -1 for a view with no adapter position. The index check
      // stops that case from reading item 0 through index + 1.
      if (index >= 0 && item != null && item.showDivider) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    outRect.getClass();
    view.getClass();
    parent.getClass();
    state.getClass();
    
    if (hasDividerBelow(parent, view)) {
      // The offset equals the height that onDraw gives the divider's bounds.
      outRect.bottom = this.divider.getIntrinsicHeight();
    }
  }
  
  @Override
  public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    canvas.getClass();
    parent.getClass();
    state.getClass();
    
    // The loop visits children from index 0 up to but not including the last attached child, so
    // with one child or none nothing is drawn.
    final int childCount = parent.getChildCount() - 1;
    if (0 < childCount) {
      int index = 0;
      do {
        final View child = parent.getChildAt(index);
        final ViewGroup.LayoutParams params =
            child.getLayoutParams();
        params.getClass();
        final ViewGroup.MarginLayoutParams layoutParams =
            (RecyclerView.LayoutParams) params;
        // The divider starts below the child's bottom margin: a bottom of 200, a margin of 8 and
        // an intrinsic height of 2 give bounds from 208 to 210.
        final int top = child.getBottom() + layoutParams.bottomMargin;
        final int bottom = top + this.divider.getIntrinsicHeight();
        
        if (hasDividerBelow(parent, child)) {
          this.divider.setBounds(child.getLeft(), top, child.getRight(), bottom);
          this.divider.draw(canvas);
        }
      } while (++index < childCount);
    }
  }
}
