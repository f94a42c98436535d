/*
 * A linear layout manager whose smooth scrolls finish with the target item centred in the list
 * rather than at an edge. Each smoothScrollToPosition call builds a nested scroller, gives it the
 * target position and starts it. That scroller's fit distance ignores the snap preference
 * entirely.
 */
package es.bridavia.android.extensions.common.recyclerview.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class CenterLayoutManager extends LinearLayoutManager {

    private static final class CenterSmoothScroller extends LinearSmoothScroller {
        
        // Moves the view so that its center lines up with the center of the box.
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Example: a box from 0 to 1000 has its centre at 500, and a view from 100 to 300 has
            // its centre at 200, so the result is 300. The view moves 300 toward the end. Integer
            // division truncates odd halves.
            return boxStart + ((boxEnd - boxStart) / 2) - (viewStart + ((viewEnd - viewStart) / 2));
        }

        public CenterSmoothScroller(Context context) {
            super(context);
        }
    }
    
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i2) {
        Context context = recyclerView.getContext();
        CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(context);
        centerSmoothScroller.setTargetPosition(i2);
        startSmoothScroll(centerSmoothScroller);
    }

    public CenterLayoutManager(Context context, int i2, boolean z) {
        super(context, i2, z);
    }
}
