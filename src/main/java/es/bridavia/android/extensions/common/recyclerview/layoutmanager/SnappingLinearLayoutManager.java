/*
 * A linear layout manager that smooth-scrolls so the target item ends up at the start of the list.
 * Each call builds an anonymous scroller from the context kept at construction. That scroller asks
 * this manager which way the target lies and snaps vertically to the start.
 */
package es.bridavia.android.extensions.common.recyclerview.layoutmanager;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class SnappingLinearLayoutManager extends LinearLayoutManager {
    /**
     * Kept so that scrollers are built from the manager's own context; the RecyclerView passed to
     * smoothScrollToPosition is not used.
     */
    private final Context scrollContext;

    public SnappingLinearLayoutManager(Context context) {
        super(context);
        this.scrollContext = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i2) {
        RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(this.scrollContext) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegates to LinearLayoutManager, which derives the direction from the
                // orientation and from whether the target comes before the first attached child.
                return SnappingLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            // Snaps the target view to the top of the list.
            @Override
            protected int getVerticalSnapPreference() {
                return -1;
            }
        };
        scroller.setTargetPosition(i2);
        startSmoothScroll(scroller);
    }
}
