/*
 * Holds a card layout's CardView root and its single TextView, both assigned once in the
 * constructor. getRoot returns the card, so callers reach the text through the textView field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardTextBinding3 implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView textView;

  public CardTextBinding3(@NonNull CardView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
