/*
 * Holds only the CardView root of a card layout. The constructor sets it once, and getRoot returns
 * it as the binding's outermost view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardOnlyBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public CardOnlyBinding(@NonNull CardView rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
