/*
 * Holds the views of a CoordinatorLayout-rooted screen: a LoadingButton, a PasswordInputText, a
 * nested ToolbarBinding and three TextViews. The constructor stores each once, and getRoot returns
 * the CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import es.bridavia.tienda.common.view.widgets.loading.LoadingButton;
import es.bridavia.tienda.common.view.widgets.password.PasswordInputText;

public final class PasswordButtonBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LoadingButton btnNotifyMe;

  @NonNull
  public final PasswordInputText password;

  /**
   * A nested binding, not a view; the toolbar's views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtNotifyMe;

  @NonNull
  public final TextView txtResend;

  @NonNull
  public final TextView txtUsername;

  /**
   * txtNotifyMe, txtResend and txtUsername are adjacent TextView parameters, so a swap among them
   * still compiles but binds the wrong view.
   */
  public PasswordButtonBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoadingButton btnNotifyMe, @NonNull PasswordInputText password,
      @NonNull ToolbarBinding toolbar, @NonNull TextView txtNotifyMe,
      @NonNull TextView txtResend, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.btnNotifyMe = btnNotifyMe;
    this.password = password;
    this.toolbar = toolbar;
    this.txtNotifyMe = txtNotifyMe;
    this.txtResend = txtResend;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
