/*
 * Smooth scroller for a SnappingLinearLayoutManager that aligns the target item with the top of
 * the list and asks that layout manager for the scroll direction.
 */
package recyclerview;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearSmoothScroller;

import es.bridavia.tienda.common.view.recyclerview.layoutmanager.SnappingLinearLayoutManager;

public final class SnappingScroller extends LinearSmoothScroller
{
    public final SnappingLinearLayoutManager layoutManager;

    public SnappingScroller(
            final SnappingLinearLayoutManager manager,
            final Context context)
    {
        super(context);
        this.layoutManager = manager;
    }

    @Override
    public int getVerticalSnapPreference()
    {
        // -1 is LinearSmoothScroller.SNAP_TO_START.
        return -1;
    }

    @Override
    public PointF computeScrollVectorForPosition(final int targetPosition)
    {
        return layoutManager.computeScrollVectorForPosition(targetPosition);
    }
}
