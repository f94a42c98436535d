/*
 * Cart summary row for a section list. The constructor formats the products and total prices with
 * the given PriceSpanFormatter, loads three localized labels, and records whether the summary has
 * a slot bonus, so the getters only return stored values. Everything is computed once, so a later
 * change to the summary or the app locale does not show until a new instance is built.
 */
package cart;

import es.bridavia.tienda.R;
import es.bridavia.tienda.model.cart.Summary;
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

import app.price.PriceSpanFormatter;

import es.bridavia.tienda.modules.section.renderable.Renderable;
import android.content.ContextWrapper;

public final class SummaryRenderable implements Renderable {

    public final Summary summary;

    public final PriceSpanFormatter priceSpanFormatter;

    public final ContextWrapper context;

    public final String productsPrice;

    public final String totalPrice;

    public final String shippingLabel;

    public final String totalEstimatedLabel;

    public final String subtotalEstimatedLabel;

    public final boolean hasSlotBonus;

    public SummaryRenderable(Summary summary, PriceSpanFormatter priceSpanFormatter, ContextWrapper context) {
        this.summary = summary;
        this.priceSpanFormatter = priceSpanFormatter;
        this.context = context;
        // Products and total are formatted with the formatter's default options; the products
        // price is what getSubtotal returns.
        this.productsPrice = PriceSpanFormatter.formatPriceWithDefaults$default(priceSpanFormatter, summary.getProducts(), null, null, 6);
        this.totalPrice = PriceSpanFormatter.formatPriceWithDefaults$default(priceSpanFormatter, summary.getTotal(), null, null, 6);
        this.shippingLabel = context.getString(R.string.shipping);
        this.totalEstimatedLabel = context.getString(R.string.total_estimated);
        this.subtotalEstimatedLabel = context.getString(R.string.sub_total_estimated);
        // Only the presence of a slot bonus is kept, not its amount; a non-null bonus makes
        // getHasDiscount return true.
        this.hasSlotBonus = summary.getSlotBonus() != null;
    }

    @Override
    public RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }

    // The row's texts under the names the checkout's summary renderer reads them by.

    public final String getSubtotal() {
        return productsPrice;
    }

    public final String getTotal() {
        return totalPrice;
    }

    public final PriceSpanFormatter getFormatter() {
        return priceSpanFormatter;
    }

    public final String getTotalLabel() {
        return totalEstimatedLabel;
    }

    public final String getSubtotalLabel() {
        return subtotalEstimatedLabel;
    }

    /** The slot bonus replaces the slot's price, which is shown struck through. */
    public final boolean getHasDiscount() {
        return hasSlotBonus;
    }
}
