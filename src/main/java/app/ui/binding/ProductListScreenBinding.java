/*
 * Holds the views of a CoordinatorLayout-rooted screen: an AppCompatButton, a nested
 * ToolbarBinding, an inner LinearLayout and a RecyclerView. The constructor stores each once, and
 * getRoot returns the CoordinatorLayout rather than contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ProductListScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton button;

  /**
   * A nested binding, not a view; the toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * An inner layout, separate from rootView.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public ProductListScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton button, @NonNull ToolbarBinding toolbarBinding,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.toolbarBinding = toolbarBinding;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
