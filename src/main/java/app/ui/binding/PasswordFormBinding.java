/*
 * Holds the views of a CoordinatorLayout-rooted form: an AppCompatButton, two InputText fields, a
 * PasswordInputText, a nested ToolbarBinding and a NestedScrollView. Each is assigned once in the
 * constructor, and getRoot returns the CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import es.bridavia.tienda.common.view.widgets.InputText;
import es.bridavia.tienda.common.view.widgets.password.PasswordInputText;

public final class PasswordFormBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton sendMailButton;

  @NonNull
  public final InputText userMail;

  @NonNull
  public final InputText userName;

  /**
   * A nested binding rather than a view; its views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PasswordInputText userPassword;

  /**
   * userMail and userName are adjacent InputText parameters, so passing them in the wrong order
   * still compiles and binds each to the other field.
   */
  public PasswordFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton sendMailButton, @NonNull InputText userMail,
      @NonNull InputText userName, @NonNull ToolbarBinding toolbar,
      @NonNull NestedScrollView nestedScrollView, @NonNull PasswordInputText userPassword) {
    this.rootView = rootView;
    this.sendMailButton = sendMailButton;
    this.userMail = userMail;
    this.userName = userName;
    this.toolbar = toolbar;
    this.nestedScrollView = nestedScrollView;
    this.userPassword = userPassword;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
