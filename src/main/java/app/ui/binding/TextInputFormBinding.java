/*
 * Holds the views of a CoordinatorLayout-rooted form: a LoadingButton, a TextInputEditText and a
 * nested ToolbarBinding, each assigned once in the constructor. getRoot returns the
 * CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import es.bridavia.tienda.common.view.widgets.loading.LoadingButton;

public final class TextInputFormBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LoadingButton btnUpdate;

  @NonNull
  public final TextInputEditText txtInput;

  /**
   * A nested binding rather than a view; the toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public TextInputFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoadingButton btnUpdate, @NonNull TextInputEditText txtInput,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.txtInput = txtInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
