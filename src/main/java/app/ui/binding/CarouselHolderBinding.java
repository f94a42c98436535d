/*
 * Groups a LinearLayout root with a nested LoginBinding and the rvManualCategories RecyclerView,
 * all assigned once in the constructor. getRoot returns the LinearLayout, and the nested binding's
 * own views are reached through connectWarranty.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CarouselHolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoginBinding connectWarranty;

  @NonNull
  public final RecyclerView rvManualCategories;

  public CarouselHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LoginBinding connectWarranty, @NonNull RecyclerView rvManualCategories) {
    this.rootView = rootView;
    this.connectWarranty = connectWarranty;
    this.rvManualCategories = rvManualCategories;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
