/*
 * Holds the views of a CoordinatorLayout-rooted form: two buttons, a TextInputEditText, a
 * DocumentTextInputLayout, a nested ToolbarBinding, a NestedScrollView and two TextViews. The
 * constructor sets each final field once from its arguments, and getRoot returns the
 * CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import es.bridavia.tienda.common.view.widgets.input.DocumentTextInputLayout;

public final class DocumentFormBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * The edit field itself; textInputLayout holds the DocumentTextInputLayout, a separate object
   * passed in as its own argument.
   */
  @NonNull
  public final TextInputEditText documentInput;

  /**
   * A nested binding, not a view; the toolbar's views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final DocumentTextInputLayout textInputLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateDocument;

  /**
   * Argument order matches the field order above. Swapping two arguments of the same type, such as
   * btnCancel and btnUpdate or tvTitle and tvUpdateDocument, still compiles but binds the wrong
   * views.
   */
  public DocumentFormBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnUpdate, @NonNull ConstraintLayout constraintLayout5,
      @NonNull TextInputEditText documentInput, @NonNull ToolbarBinding toolbar,
      @NonNull NestedScrollView nestedScrollView2,
      @NonNull DocumentTextInputLayout textInputLayout, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdateDocument) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.constraintLayout5 = constraintLayout5;
    this.documentInput = documentInput;
    this.toolbar = toolbar;
    this.nestedScrollView2 = nestedScrollView2;
    this.textInputLayout = textInputLayout;
    this.tvTitle = tvTitle;
    this.tvUpdateDocument = tvUpdateDocument;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
