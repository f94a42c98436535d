/*
 * Click listener that holds a kind chosen at construction: either the value passed in, or 2 when
 * it is built from a cross-selling renderer.
 */
package app.callbacks;

import android.view.View;

import es.bridavia.tienda.modules.products.renderers.CrossSellingUnpublishedRenderer;

public final class CrossSellingClickListener implements View.OnClickListener {
    public final int kind;
    public CrossSellingClickListener(final CrossSellingUnpublishedRenderer renderer) {
        kind = 2;

    }

    /**
     * Any int is accepted, and no range check is made here.
     */
    public CrossSellingClickListener(final int kind) {
        this.kind = kind;
    }

    // Clicks are ignored.
    @Override
    public final void onClick(final View view) {
    }

    private final void onPrimaryClick(final View view) {
    }

    private final void onSecondaryClick(final View view) {
    }
}
