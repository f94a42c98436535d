/*
 * Holds a list screen rooted in a CoordinatorLayout: a bar kept as a ToolbarBinding, a
 * LoadingView, a RecyclerView and a ViewStub; the constructor only stores these and getRoot
 * returns the CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import es.bridavia.tienda.common.view.widgets.loading.LoadingView;

import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding2 implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ToolbarBinding bar;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RecyclerView list;

    /**
     * Holds no content until the caller inflates it, and ViewStub.inflate works only once because
     * the stub removes itself from its parent.
     */
    @NonNull
    public final ViewStub emptyStub;

    public ListScreenBinding2(
            @NonNull CoordinatorLayout rootView,
            @NonNull ToolbarBinding bar,
            @NonNull LoadingView loadingView,
            @NonNull RecyclerView list,
            @NonNull ViewStub emptyStub) {
        this.rootView = rootView;
        this.bar = bar;
        this.loadingView = loadingView;
        this.list = list;
        this.emptyStub = emptyStub;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
