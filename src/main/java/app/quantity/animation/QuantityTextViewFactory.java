/*
 * Builds the TextView children of a ViewSwitcher that shows a quantity. Each view gets the given
 * text appearance and color resource, end gravity, and is left out of accessibility.
 */
package app.quantity.animation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.view.widgets.EditQuantityController;

public final class QuantityTextViewFactory implements ViewSwitcher.ViewFactory {
    public final Context context;
    public final int textAppearanceRes;
    public final int colorRes;

    public QuantityTextViewFactory(Context context, int textAppearanceRes, int colorRes) {
        this.context = context;
        this.textAppearanceRes = textAppearanceRes;
        this.colorRes = colorRes;
    }

    @Override
    public View makeView() {
        int defaultValue = EditQuantityController.DEFAULT_VALUE;
        TextView view = new TextView(this.context);
        view.setTextAppearance(this.textAppearanceRes);
        ViewExtensions.setTextColorRes(view, this.colorRes);
        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services skip these switching text
        // views.
        view.setImportantForAccessibility(2);
        // 8388613 is Gravity.END.
        view.setGravity(8388613);
        return (View)view;
    }
}
