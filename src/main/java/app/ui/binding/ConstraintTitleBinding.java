/*
 * Pairs a ConstraintLayout root with the tvCategoryTitle AppCompatTextView, both assigned once in
 * the constructor. getRoot returns the ConstraintLayout as the outermost view, and the title view
 * is read through its public final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCategoryTitle;

  public ConstraintTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCategoryTitle) {
    this.rootView = rootView;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
