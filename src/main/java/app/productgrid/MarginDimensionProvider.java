package app.productgrid;

import app.context.HiltContextWrapper;

import es.bridavia.tienda.R;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a margin in whole pixels. kind 0 is normal, 1 is big, and anything else is super.
 */
public final class MarginDimensionProvider implements Function0 {
    public final HiltContextWrapper view;
    public final int kind;

    public MarginDimensionProvider(HiltContextWrapper view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        float dimension;
        switch (this.kind) {
            case 0:
                // getDimension returns pixels as a float and the int cast truncates. For example,
                // 24.75 becomes 24.
                return Integer.valueOf((int) this.view.getResources().getDimension(R.dimen.margin_normal));
            case 1:
                dimension = this.view.getResources().getDimension(R.dimen.margin_big);
                return Integer.valueOf((int) dimension);
            default:
                dimension = this.view.getResources().getDimension(R.dimen.margin_super);
                return Integer.valueOf((int) dimension);
        }
    }
}
