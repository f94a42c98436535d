/*
 * Creates the text children that a ViewSwitcher swaps between. Each is a fresh TextView in the
 * quantity view's context, with the text appearance given at construction, a fixed color resource
 * and a fixed gravity.
 */
package app.quantity.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.extensions.ViewExtensions;

public final class TextViewFactory implements ViewSwitcher.ViewFactory {
    public final int textAppearance;

    public final QuantityView quantityView;

    public TextViewFactory(QuantityView quantityView, int i) {
        this.quantityView = quantityView;
        this.textAppearance = i;
    }

    @Override
    public final View makeView() {
        TextView textView = new TextView(this.quantityView.getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        // The appearance is applied first, so the explicit color set next overrides any color that
        // style defines.
        textView.setTextAppearance(this.textAppearance);
        ViewExtensions.setTextColorRes(textView, R.color.chocolat_100);
        textView.setGravity(8388629);
        return textView;
    }
}
