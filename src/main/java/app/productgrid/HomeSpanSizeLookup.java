/*
 * Span-size lookup that reads each item's span type from the adapter's current item list.
 */
package app.productgrid;

import app.cart.model.Renderable;
import app.dispatch.SpanSizeResolver;

public final class HomeSpanSizeLookup extends SpanSizeResolver {
    public final ProductGridAdapter adapter;

    public HomeSpanSizeLookup(ProductGridAdapter productGridAdapter) {
        super(2);
        this.adapter = productGridAdapter;
    }

    // Full-width items take the whole row, regular items a single column.
    @Override
    public final int getSpanSize(int position) {
        ProductGridAdapter adapter = this.adapter;
        // The position must be valid for getItems() and the item must be a Renderable.
        Renderable renderable = (Renderable) adapter.getItems().get(position);
        int ordinal = renderable.getSpanType().ordinal();
        // Ordinal 0 takes the layout manager's span count, so with 2 columns it returns 2; ordinal
        // 1 returns 1; any other ordinal calls k_2.b() and returns 0.
        if (ordinal != 0) {
            if (ordinal == 1) {
                return 1;
            }
            io.sentry.util.k_2.b();
            return 0;
        }
        return adapter.getLayoutManager().getSpanCount();
    }
}
