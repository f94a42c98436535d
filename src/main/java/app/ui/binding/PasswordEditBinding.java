/*
 * Holds the views of a CoordinatorLayout-rooted screen with a Button, a nested ToolbarBinding, a
 * NestedScrollView and a PasswordEditText. It also exposes three of them a second time under other
 * field names, and the constructor fills both sets from the same five arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import es.bridavia.tienda.common.view.widgets.password.PasswordEditText;

public final class PasswordEditBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button btnUpdatePassword;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PasswordEditText passwordEditText;

  /** The scroll view, the field it scrolls to and the header, under the names RunnableDispatcher 19 reads. */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as a plain View although it holds the PasswordEditText, so PasswordEditText methods need
   * a cast.
   */
  @NonNull
  public final View anchorView;

  @NonNull
  public final ToolbarBinding header;

  public PasswordEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnUpdatePassword, @NonNull ToolbarBinding toolbar,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull PasswordEditText passwordEditText) {
    this.rootView = rootView;
    this.btnUpdatePassword = btnUpdatePassword;
    this.toolbar = toolbar;
    this.nestedScrollView = nestedScrollView;
    this.passwordEditText = passwordEditText;
    // These three fields alias objects already stored above, so changes made through either name
    // act on the same view.
    this.scrollView = nestedScrollView;
    this.anchorView = passwordEditText;
    this.header = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
