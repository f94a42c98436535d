/*
 * Holds a card layout's views: a CardView root and the ConstraintLayout inside it. The constructor
 * fixes both, and getRoot returns the card.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardContainerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout clAdRoot;

  public CardContainerBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clAdRoot) {
    this.rootView = rootView;
    this.clAdRoot = clAdRoot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** The name the code reads the content layout by. */
  public ConstraintLayout getClServiceRating() {
    // Same object as the clAdRoot field, so both names reach one view.
    return clAdRoot;
  }
}
