/*
 * Full-width row that pairs an order detail source with a date formatter for its renderer. Both
 * are stored as given, and the class performs no formatting or lookups of its own.
 */
package app.order.renderable;

import app.cart.model.Renderable;
import formatting.DateFormatter;
import app.order.source.OrderDetailSource;
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

public final class OrderDetailRenderable implements Renderable {
    public final OrderDetailSource orderDetail;
    public final DateFormatter dateFormatter;

    public OrderDetailRenderable(OrderDetailSource orderDetail, DateFormatter dateFormatter) {
        this.orderDetail = orderDetail;
        this.dateFormatter = dateFormatter;
    }

    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
