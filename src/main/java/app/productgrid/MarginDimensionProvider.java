/*
 * Supplies a margin size in whole pixels from the wrapped context's resources when invoked,
 * choosing the normal, big or super margin dimension by kind.
 */
package app.productgrid;

import android.content.ContextWrapper;

import es.bridavia.tienda.R;

import kotlin.jvm.functions.Function0;

public final class MarginDimensionProvider implements Function0 {
    public final ContextWrapper view;
    /**
     * 0 picks normal, 1 picks big and any other value picks super.
     */
    public final int kind;

    public MarginDimensionProvider(ContextWrapper view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        float dimension;
        switch (this.kind) {
            case 0:
                // The int cast truncates the float pixel size, so 12.75 becomes 12; the result is
                // boxed because invoke returns Object.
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
