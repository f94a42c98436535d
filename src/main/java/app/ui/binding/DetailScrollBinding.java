/*
 * Holds the views of a screen rooted in a CoordinatorLayout: three ConstraintLayout sections, a
 * nested ToolbarBinding, a NestedScrollView and two TextViews. The constructor assigns every field
 * once, and since all are final nothing reassigns them. getRoot returns the CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class DetailScrollBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout cvActiveInvoices;

  @NonNull
  public final ConstraintLayout cvPersonalInformation;

  @NonNull
  public final ConstraintLayout cvShoppingHistory;

  /**
   * A nested binding rather than a view; its own views are reached through it, and it is not the
   * object getRoot returns.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Separate from rootView: getRoot returns the CoordinatorLayout, not this scroll view.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvMyOrders;

  @NonNull
  public final TextView tvPersonalData;

  public DetailScrollBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout cvActiveInvoices,
      @NonNull ConstraintLayout cvPersonalInformation,
      @NonNull ConstraintLayout cvShoppingHistory, @NonNull ToolbarBinding toolbar,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvMyOrders,
      @NonNull TextView tvPersonalData) {
    this.rootView = rootView;
    this.cvActiveInvoices = cvActiveInvoices;
    this.cvPersonalInformation = cvPersonalInformation;
    this.cvShoppingHistory = cvShoppingHistory;
    this.toolbar = toolbar;
    this.nestedScrollView = nestedScrollView;
    this.tvMyOrders = tvMyOrders;
    this.tvPersonalData = tvPersonalData;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
