/*
 * Holds a LinearLayout root with a LoadingButton, a nested ToolbarBinding and a RecyclerView, each
 * assigned once in the constructor. getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.bridavia.tienda.common.view.widgets.loading.LoadingButton;

public final class ListContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingButton loadingButton;

  /**
   * A nested binding rather than a view; the toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * A separate child from the button and toolbar; nothing in this binding fills it or gives it an
   * adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public ListContentBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButton loadingButton, @NonNull ToolbarBinding toolbarBinding,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingButton = loadingButton;
    this.toolbarBinding = toolbarBinding;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
