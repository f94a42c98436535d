/*
 * Holds the views of a CoordinatorLayout-rooted screen: four AppCompatImageView icons, a nested
 * ToolbarBinding and four LinearLayout rows. Each field is set once in the constructor, and
 * getRoot returns the CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class IconMenuBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView icHistory;

  @NonNull
  public final AppCompatImageView icInvoices;

  @NonNull
  public final AppCompatImageView icLogout;

  @NonNull
  public final AppCompatImageView icPersonalData;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Though named like text views, the tv fields are LinearLayouts, so TextView methods such as
   * setText are not available on them.
   */
  @NonNull
  public final LinearLayout tvMyOrders;

  @NonNull
  public final LinearLayout tvPaymentData;

  @NonNull
  public final LinearLayout tvPersonalData;

  @NonNull
  public final LinearLayout tvRateApp;

  /**
   * The four icons share a type, and so do the four rows. Swapped arguments within either group
   * still compile but bind the wrong view.
   */
  public IconMenuBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatImageView icHistory,
      @NonNull AppCompatImageView icInvoices, @NonNull AppCompatImageView icLogout,
      @NonNull AppCompatImageView icPersonalData, @NonNull ToolbarBinding toolbar,
      @NonNull LinearLayout tvMyOrders, @NonNull LinearLayout tvPaymentData,
      @NonNull LinearLayout tvPersonalData, @NonNull LinearLayout tvRateApp) {
    this.rootView = rootView;
    this.icHistory = icHistory;
    this.icInvoices = icInvoices;
    this.icLogout = icLogout;
    this.icPersonalData = icPersonalData;
    this.toolbar = toolbar;
    this.tvMyOrders = tvMyOrders;
    this.tvPaymentData = tvPaymentData;
    this.tvPersonalData = tvPersonalData;
    this.tvRateApp = tvRateApp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
