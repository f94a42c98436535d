/*
 * View binding over two RecyclerViews with no container. The first list is also the root, so
 * getRoot returns primaryList rather than a layout holding both.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualListBinding implements ViewBinding {
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;

    public DualListBinding(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.primaryList = recyclerView;
        this.secondaryList = recyclerView2;
    }

    @Override
    public final View getRoot() {
        return this.primaryList;
    }
}
