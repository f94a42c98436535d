/*
 * Full-width row that pairs an order total source with a string-resource context for its renderer.
 * It holds both as given and reports the FULL_WIDTH span type.
 */
package app.order.renderable;

import app.cart.model.Renderable;
import android.content.ContextWrapper;
import app.order.source.OrderTotalSource;
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

public final class OrderTotalRenderable implements Renderable {
    public final OrderTotalSource source;
    public final ContextWrapper strings;

    public OrderTotalRenderable(OrderTotalSource source, ContextWrapper strings) {
        this.source = source;
        this.strings = strings;
    }

    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
