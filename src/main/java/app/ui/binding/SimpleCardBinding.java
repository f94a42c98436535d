/*
 * Holds only a ConstraintLayout root, set once by the constructor and returned by getRoot; the
 * binding exposes no child views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SimpleCardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
