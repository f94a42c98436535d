package androidx.recyclerview.widget;

import android.graphics.Canvas;

/**
 * ItemTouchHelper.SimpleCallback under its obfuscated name, with the members its subclass
 * (app.swipe.SwipeItemTouchCallback) overrides under their obfuscated names: b the swipe
 * directions, d getSwipeDirs, h onMove, j onSwiped, f onChildDraw, g onChildDrawOver,
 * a clearView, i onSelectedChanged. No drag: only swipes in the given directions.
 */
public abstract class p0_2 extends ItemTouchHelper.SimpleCallback {
    protected final int b;

    public p0_2(int swipeDirs) {
        super(0, swipeDirs);
        this.b = swipeDirs;
    }

    public int d(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return b;
    }

    public abstract boolean h(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

    public abstract void j(RecyclerView.ViewHolder viewHolder);

    public void f(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isActive) {
    }

    public void g(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    }

    public void a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    }

    public void i(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return d(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return h(recyclerView, viewHolder, target);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        j(viewHolder);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        f(c, recyclerView, viewHolder, dX, dY, isCurrentlyActive);
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        g(c, recyclerView, viewHolder);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        a(recyclerView, viewHolder);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        i(viewHolder);
    }
}
