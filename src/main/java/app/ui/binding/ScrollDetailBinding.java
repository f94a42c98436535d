/*
 * Holds the views of a CoordinatorLayout-rooted screen: three ConstraintLayout sections, a nested
 * ToolbarBinding, a NestedScrollView and one TextView. Each field is assigned once in the
 * constructor, and getRoot returns the CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ScrollDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout cvActiveInvoices;

  @NonNull
  public final ConstraintLayout cvPersonalInformation;

  @NonNull
  public final ConstraintLayout cvShoppingHistory;

  /**
   * A nested binding, not a view; reach the toolbar's views through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvTitile;

  /**
   * The three ConstraintLayout parameters are adjacent and share a type, so a swap among
   * cvActiveInvoices, cvPersonalInformation and cvShoppingHistory still compiles but binds the
   * wrong section.
   */
  public ScrollDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout cvActiveInvoices,
      @NonNull ConstraintLayout cvPersonalInformation,
      @NonNull ConstraintLayout cvShoppingHistory, @NonNull ToolbarBinding toolbar,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvTitile) {
    this.rootView = rootView;
    this.cvActiveInvoices = cvActiveInvoices;
    this.cvPersonalInformation = cvPersonalInformation;
    this.cvShoppingHistory = cvShoppingHistory;
    this.toolbar = toolbar;
    this.nestedScrollView = nestedScrollView;
    this.tvTitile = tvTitile;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
