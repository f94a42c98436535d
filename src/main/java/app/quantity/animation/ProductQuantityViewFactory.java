/*
 * Supplies the TextView children of the quantity label's TextSwitcher. Each view gets the given
 * text appearance, the chocolat_100 color and end gravity. Each makeView call also loads the
 * text_in and text_out animations and sets them on the switcher, replacing the pair set by the
 * previous call.
 */
package app.quantity.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import app.ui.binding.QuantityBinding;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.view.widgets.ProductQuantityController;

public final class ProductQuantityViewFactory implements ViewSwitcher.ViewFactory {
    public final ProductQuantityController controller;
    public final int textAppearanceRes;
    public final QuantityBinding views;

    public ProductQuantityViewFactory(ProductQuantityController controller, int textAppearanceRes, QuantityBinding views) {
        this.controller = controller;
        this.textAppearanceRes = textAppearanceRes;
        this.views = views;
    }

    @Override
    public View makeView() {
        int defaultStyle = ProductQuantityController.DEFAULT_VALUE;
        TextView view = new TextView(this.controller.getContext());
        view.setTextAppearance(this.textAppearanceRes);
        ViewExtensions.setTextColorRes(view, R.color.chocolat_100);
        // 8388613 is Gravity.END, so the quantity sits at the end edge of the switcher.
        view.setGravity(8388613);
        
        // A ViewSwitcher asks its factory for its two children when the factory is set. That means
        // the animations are installed then, before any text change animates.
        Animation anim = AnimationUtils.loadAnimation(this.controller.getContext(), R.anim.text_in);
        ((TextSwitcher) this.views.label).setInAnimation(anim);
        Animation inverse = AnimationUtils.loadAnimation(this.controller.getContext(), R.anim.text_out);
        ((TextSwitcher) this.views.label).setOutAnimation(inverse);
        
        return (View)view;
    }
}
