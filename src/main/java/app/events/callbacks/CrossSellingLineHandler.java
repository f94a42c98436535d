/*
 * Forwards order-line events from a cross-selling renderer to that renderer's order-line listener,
 * with kind choosing the event: 0 means added, 1 means removed, and any other value means quantity
 * changed. Each call passes the line together with the event properties of the renderer's content,
 * which must be a ProductGridRenderable. As a Kotlin Function1 it returns Unit in every case.
 */
package app.events.callbacks;

import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.order.OrderLineEventListener;
import es.bridavia.tienda.modules.products.renderers.CrossSellingRenderer;
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CrossSellingLineHandler implements Function1 {
    /**
     * Chooses which listener method invoke calls. It is final, so one instance always reports the
     * same event type.
     */
    public final int kind;
    public final CrossSellingRenderer renderer;

    public CrossSellingLineHandler(CrossSellingRenderer r, int kind) {
        this.kind = kind;
        this.renderer = r;
    }

    @Override
    public final Object invoke(Object line) {
        Unit result = Unit.INSTANCE;

        switch (kind) {
            case 0: {
                OrderLine l = (OrderLine) line;
                // A null line fails here with NullPointerException before the listener is looked
                // up.
                l.getClass();
                OrderLineEventListener listener = renderer.getOrderLineEventListener();
                // The listener is read from the renderer on every call. When none is set the event
                // is dropped, but Unit is still returned.
                if (listener != null) {
                    listener.onLineAdded(l, ((ProductGridRenderable) renderer.content).getEventProperties());
                }
                return result;
            }
            case 1: {
                OrderLine l = (OrderLine) line;
                l.getClass();
                OrderLineEventListener listener = renderer.getOrderLineEventListener();
                if (listener != null) {
                    listener.onLineRemoved(l, ((ProductGridRenderable) renderer.content).getEventProperties());
                }
                return result;
            }
            // Every kind other than 0 and 1, for example 2 or -1, is treated as a quantity change.
            default: {
                OrderLine l = (OrderLine) line;
                l.getClass();
                OrderLineEventListener listener = renderer.getOrderLineEventListener();
                if (listener != null) {
                    listener.onLineQuantityChanged(l, ((ProductGridRenderable) renderer.content).getEventProperties());
                }
                return result;
            }
        }
    }
}
