/*
 * View binding for a CoordinatorLayout screen with a RecyclerView and an included toolbar held as
 * a nested ToolbarBinding. The constructor takes root, toolbar, then recycler, and getRoot returns
 * the coordinator.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorListBinding implements ViewBinding {
    public final CoordinatorLayout coordinator;
    public final RecyclerView recycler;
    public final ToolbarBinding toolbar;

    public CoordinatorListBinding(CoordinatorLayout coordinatorLayout, ToolbarBinding toolbarBinding, RecyclerView recyclerView) {
        this.coordinator = coordinatorLayout;
        this.toolbar = toolbarBinding;
        this.recycler = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.coordinator;
    }
}
