/*
 * Holds a ConstraintLayout root, one AppCompatTextView and a variant number. getTitleView exposes
 * the text view under a second name, and getRoot returns the same root whatever the variant.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextSwitchBinding implements ViewBinding {
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  public TextSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.textView = textView;
  }

  /** The text view under the name the add-new-element row uses. */
  public AppCompatTextView getTitleView() {
    // Same object as the textView field, so both names reach one view.
    return textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Every layout variant shares the same root
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

}
