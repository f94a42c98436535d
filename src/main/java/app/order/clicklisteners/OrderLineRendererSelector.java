/*
 * Maps each renderable order line to the renderer class that draws it, extending RendererRegistry.
 * Ordered lines share one renderer, while prepared lines get one of three according to their
 * preparation status.
 */
package app.order.clicklisteners;

import es.bridavia.tienda.model.orderline.PreparedOrderLine;
import es.bridavia.tienda.modules.order.renderer.OrderedOrderLineRenderer;
import es.bridavia.tienda.modules.order.renderer.PreparedOrderLineIncompleteRenderer;
import es.bridavia.tienda.modules.order.renderer.PreparedOrderLineRenderer;
import es.bridavia.tienda.modules.order.renderer.PreparedOrderLineUnavailableRenderer;

import io.sentry.util.k_2;

import app.cart.model.Renderable;

import app.order.renderable.OrderLineRenderable;
import app.order.renderable.PreparedOrderLineRenderable;

import rendering.RendererRegistry;

public final class OrderLineRendererSelector extends RendererRegistry {
    public OrderLineRendererSelector(int n) {
        super(n);
    }

    // Picks the renderer by the line's type and, for prepared lines, by their status.
    @Override
    public final Class getRendererClass(Object obj) {
        // The cast throws ClassCastException for any object that is not a Renderable; a null
        // passes the cast, fails both instanceof tests and yields null.
        Renderable renderable = (Renderable) obj;
        if (renderable instanceof OrderLineRenderable) {
            return OrderedOrderLineRenderer.class;
        }
        if (renderable instanceof PreparedOrderLineRenderable) {
            PreparedOrderLine.PreparedOrderLineStatus preparedOrderLineStatus = ((PreparedOrderLineRenderable) renderable).preparedOrderLine.getStatus();
            // A null status makes this enum switch throw NullPointerException; the default branch
            // is reached only by a status constant other than the three listed, and the method
            // then returns null.
            switch (preparedOrderLineStatus) {
                case UNAVAILABLE:
                    return PreparedOrderLineUnavailableRenderer.class;
                case INCOMPLETE:
                    return PreparedOrderLineIncompleteRenderer.class;
                case COMPLETED:
                    return PreparedOrderLineRenderer.class;
                default:
                    k_2.b();
                    return null;
            }
        }
        return null;
    }
}
