/*
 * Keeps a RecyclerView that scrolls along one axis from starting a drag when the finger moved
 * mostly along the other axis. The touch callback records where the tracked pointer went down and
 * how far it has moved. The scroll callback uses that displacement when scrolling turns from idle
 * to dragging, so one instance needs to be added both as item touch listener and as scroll
 * listener of the same list.
 */
package app.swipe;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStopListener extends RecyclerView.OnScrollListener implements RecyclerView.OnItemTouchListener {
    public int downX;
    public int downY;

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerViewAdapter, MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN, 5 is ACTION_POINTER_DOWN and 2 is ACTION_MOVE; every branch
        // returns false, so no event is intercepted and the list handles touches as usual.
        int actionMask = motionEvent.getActionMasked();

        switch (actionMask) {
            case 0:
                pointerId = motionEvent.getPointerId(0);
                // Adding 0.5 before the cast rounds to the nearest pixel for non-negative
                // coordinates, e.g. 10.6 becomes 11.
                downX = (int) (motionEvent.getX() + 0.5f);
                downY = (int) (motionEvent.getY() + 0.5f);
                return false;

            case 5:
                int actionIndex = motionEvent.getActionIndex();
                pointerId = motionEvent.getPointerId(actionIndex);
                downX = (int) (motionEvent.getX(actionIndex) + 0.5f);
                downY = (int) (motionEvent.getY(actionIndex) + 0.5f);
                return false;

            case 2:
                int index = motionEvent.findPointerIndex(pointerId);
                // A negative index means the tracked pointer is not in this event, so the deltas
                // are left as they were.
                if (index < 0) return false;

                // Once dragging, the deltas stop updating, keeping the displacement measured up to
                // the start of the drag.
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    return false;
                }

                int x = (int) (motionEvent.getX(index) + 0.5f);
                int y = (int) (motionEvent.getY(index) + 0.5f);
                deltaX = x - downX;
                deltaY = y - downY;
                return false;

            default:
                return false;
        }
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean b) {
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerViewAdapter, MotionEvent motionEvent) {
    }

    @Override
    public final void onScrollStateChanged(
            RecyclerView recyclerViewAdapter, int newState) {
        int lastState = scrollState;
        scrollState = newState;

        // Only the change from idle (0) to dragging is checked; in a horizontal-only list with
        // deltaX 5 and deltaY -12, magnitude 12 beats 5 so the scroll is stopped, while equal
        // magnitudes never stop it.
        if (lastState == 0 && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            RecyclerView.LayoutManager layoutManagerAdapter =
                    recyclerViewAdapter.getLayoutManager();
            if (layoutManagerAdapter != null) {
                boolean horizontal = layoutManagerAdapter.canScrollHorizontally();
                boolean vertical = layoutManagerAdapter.canScrollVertically();
                if (horizontal != vertical) {
                    // Stop the drag when the gesture mostly goes against the only scroll direction
                    boolean stopScroll =
                            (horizontal && Math.abs(deltaY) > Math.abs(deltaX))
                                    || (vertical && Math.abs(deltaX) > Math.abs(deltaY));
                    if (stopScroll) {
                        recyclerViewAdapter.stopScroll();
                    }
                }
            }
        }
    }

    public int pointerId;
    public int scrollState;
    public int deltaX;
    public int deltaY;

}
