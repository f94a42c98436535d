/*
 * View binding for a card with a single TextView. The card is what getRoot returns, and the text
 * view is reached through its field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardTextBinding implements ViewBinding {
    public final CardView card;
    public final TextView text;

    public CardTextBinding(CardView cardView, TextView textView) {
        this.card = cardView;
        this.text = textView;
    }

    @Override
    public final View getRoot() {
        return this.card;
    }
}
