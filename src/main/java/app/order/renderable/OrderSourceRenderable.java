/*
 * Full-width row that bundles an order source, a date formatter and a string-resource context for
 * its renderer. It stores all three as given, computes nothing at construction and reports the
 * FULL_WIDTH span type.
 */
package app.order.renderable;

import app.cart.model.Renderable;
import android.content.ContextWrapper;
import formatting.DateFormatter;
import app.order.source.OrderSource;
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

public final class OrderSourceRenderable implements Renderable {
    public final OrderSource source;
    public final DateFormatter dateFormatter;
    public final ContextWrapper strings;

    public OrderSourceRenderable(OrderSource source, DateFormatter dateFormatter, ContextWrapper strings) {
        this.source = source;
        this.dateFormatter = dateFormatter;
        this.strings = strings;
    }

    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
