/*
 * Holds a ConstraintLayout root and one TextView label, both set once by the constructor. getRoot
 * returns the ConstraintLayout as the binding's outermost view, and the label is read through
 * tvLabel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLabel;

  public ConstraintLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
