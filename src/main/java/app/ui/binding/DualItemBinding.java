/*
 * View binding for a CoordinatorLayout screen built from two nested ItemBinding sections and an
 * app bar binding. The constructor's first ItemBinding becomes topItem and its second becomes
 * bottomItem, so swapping the arguments swaps the sections.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class DualItemBinding implements ViewBinding {
    public final AppBarToolbarBinding contentBinding;
    public final ItemBinding bottomItem;
    public final ItemBinding topItem;
    public final CoordinatorLayout root;

    public DualItemBinding(CoordinatorLayout coordinatorLayout, ItemBinding itemBinding, ItemBinding itemBinding2, AppBarToolbarBinding appBarToolbarBinding) {
        this.root = coordinatorLayout;
        this.topItem = itemBinding;
        this.bottomItem = itemBinding2;
        this.contentBinding = appBarToolbarBinding;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
