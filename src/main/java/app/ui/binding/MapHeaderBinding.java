/*
 * Holds the views of a ConstraintLayout-rooted layout with a MapView, plus two nested ItemBinding
 * sections, a nested LoginBinding, a TextView, a divider View, an ImageView and a LoadingText. The
 * constructor sets every field once. Three accessors expose the map, the hours binding and the
 * phone text under other names.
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

public final class MapHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemBinding address;

  @NonNull
  public final ItemBinding companyName;

  @NonNull
  public final TextView companyNameAddress;

  /**
   * Typed as a plain View, so only View methods apply to it.
   */
  @NonNull
  public final View companyNameDivider;

  @NonNull
  public final MapView googleMap;

  @NonNull
  public final ImageView groupedLogo;

  @NonNull
  public final LoginBinding hours;

  @NonNull
  public final LoadingText phoneNumber;

  public MapHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ItemBinding address,
      @NonNull ItemBinding companyName, @NonNull TextView companyNameAddress,
      @NonNull View companyNameDivider, @NonNull MapView googleMap,
      @NonNull ImageView groupedLogo, @NonNull LoginBinding hours,
      @NonNull LoadingText phoneNumber) {
    this.rootView = rootView;
    this.address = address;
    this.companyName = companyName;
    this.companyNameAddress = companyNameAddress;
    this.companyNameDivider = companyNameDivider;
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

  // The names the code reads this binding's views by.

  public MapView getMapView() {
    return googleMap;
  }

  /**
   * Returns the hours field itself, so getToolbar and hours reach the same LoginBinding.
   */
  public LoginBinding getToolbar() {
    return hours;
  }

  /**
   * Same LoadingText object as phoneNumber.
   */
  public LoadingText getTopText() {
    return phoneNumber;
  }
}
