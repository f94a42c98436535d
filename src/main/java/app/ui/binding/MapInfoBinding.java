/*
 * Holds the views of a ConstraintLayout-rooted layout with a MapView, plus a nested ItemBinding, a
 * nested LoginBinding, a TextView title, a separator View, an ImageView and a LoadingText. The
 * constructor assigns each field once, and getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

import es.bridavia.tienda.common.view.widgets.loading.LoadingText;

public final class MapInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemBinding contactName;

  @NonNull
  public final TextView contactTitle;

  /**
   * Typed as a plain View, so only View methods apply to it.
   */
  @NonNull
  public final View contactTopSeparator;

  @NonNull
  public final MapView googleMap;

  @NonNull
  public final ImageView groupedLogo;

  /**
   * A nested binding of the same type as MapHeaderBinding.hours; its views are reached through it.
   */
  @NonNull
  public final LoginBinding hours;

  @NonNull
  public final LoadingText phoneNumber;

  public MapInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ItemBinding contactName,
      @NonNull TextView contactTitle, @NonNull View contactTopSeparator,
      @NonNull MapView googleMap, @NonNull ImageView groupedLogo,
      @NonNull LoginBinding hours, @NonNull LoadingText phoneNumber) {
    this.rootView = rootView;
    this.contactName = contactName;
    this.contactTitle = contactTitle;
    this.contactTopSeparator = contactTopSeparator;
    this.googleMap = googleMap;
    this.groupedLogo = groupedLogo;
    this.hours = hours;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
