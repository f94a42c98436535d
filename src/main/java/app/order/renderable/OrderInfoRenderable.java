/*
 * Full-width row that bundles an order info source with a date formatter and a string-resource
 * context. The renderer uses all three to produce the displayed text, and this class only holds
 * them and reports the FULL_WIDTH span type.
 */
package app.order.renderable;

import app.cart.model.Renderable;
import android.content.ContextWrapper;
import formatting.DateFormatter;
import app.order.source.OrderInfoSource;
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

public final class OrderInfoRenderable implements Renderable {
    public final OrderInfoSource orderInfo;
    public final DateFormatter dateFormatter;
    public final ContextWrapper strings;

    public OrderInfoRenderable(OrderInfoSource orderInfo, DateFormatter dateFormatter, ContextWrapper strings) {
        this.orderInfo = orderInfo;
        this.dateFormatter = dateFormatter;
        this.strings = strings;
    }

    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
