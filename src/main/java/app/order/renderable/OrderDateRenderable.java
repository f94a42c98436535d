/*
 * Full-width row that pairs an order date source with the date formatter its renderer uses. The
 * class only holds the two and reports its span type, and does no formatting itself.
 */
package app.order.renderable;

import app.cart.model.Renderable;
import formatting.DateFormatter;
import app.order.source.OrderDateSource;
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

public final class OrderDateRenderable implements Renderable {
    public final OrderDateSource source;
    public final DateFormatter dateFormatter;

    public OrderDateRenderable(OrderDateSource source, DateFormatter dateFormatter) {
        this.source = source;
        this.dateFormatter = dateFormatter;
    }

    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
