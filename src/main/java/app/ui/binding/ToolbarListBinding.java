/*
 * Holds a CoordinatorLayout root with a nested ToolbarBinding, a LinearLayout and a RecyclerView,
 * each set once by the constructor. Three accessors return those same objects under other names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ToolbarListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView recyclerView;

  public ToolbarListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarBinding layoutToolbar, @NonNull LinearLayout llContainer,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.llContainer = llContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  // The names the code reads this binding's views by.

  public LinearLayout getEmptyView() {
    // Returns llContainer itself, so changes made through getEmptyView act on that LinearLayout.
    return llContainer;
  }

  public RecyclerView getOrdersList() {
    // Same RecyclerView as the recyclerView field.
    return recyclerView;
  }

  public ToolbarBinding getToolbar() {
    // Returns the layoutToolbar field; both names reach one nested binding.
    return layoutToolbar;
  }
}
