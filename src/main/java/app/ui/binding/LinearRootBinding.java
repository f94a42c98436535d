/*
 * Holds just a LinearLayout root, set once by the constructor and returned by getRoot; it exposes
 * no child views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LinearRootBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
