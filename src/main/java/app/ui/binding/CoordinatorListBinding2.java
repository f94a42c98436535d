/*
 * Groups a CoordinatorLayout root with a nested ToolbarBinding and a RecyclerView, all supplied by
 * the caller; no lookup or validation happens here, and getRoot exposes only the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding backed by a [CoordinatorLayout] root, a Toolbar binding and a RecyclerView. */
public final class CoordinatorListBinding2 implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout root;

    /**
     * A nested binding rather than a View, so anything under it is read through that binding's own
     * fields.
     */
    public final ToolbarBinding appBar;

    public final RecyclerView list;

    public CoordinatorListBinding2(CoordinatorLayout root, ToolbarBinding appBar,
            RecyclerView list) {
        this.root = root;
        this.appBar = appBar;
        this.list = list;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
