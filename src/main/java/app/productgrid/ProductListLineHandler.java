/*
 * Relays order-line changes from a product list row to the renderer's OrderLineEventListener with
 * the product renderable's event properties. Kind 0 reports a quantity change, kind 1 a removal,
 * and any other kind an addition. The listener is fetched through getEventListener() on each call,
 * and Unit is returned in all cases.
 */
package app.productgrid;

import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.section.renderable.ProductRenderable;
import es.bridavia.tienda.modules.order.OrderLineEventListener;
import es.bridavia.tienda.modules.sections.renderers.ProductListRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductListLineHandler implements Function1 {
    public final int kind;
    public final ProductListRenderer renderer;

    public ProductListLineHandler(ProductListRenderer renderer, int kind) {
        this.kind = kind;
        this.renderer = renderer;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        // The argument must be an OrderLine; a null line throws NullPointerException at getClass()
        // in every branch, before the listener is checked.
        OrderLine line = (OrderLine) arg;
        switch (kind) {
            case 0:
                line.getClass();
                OrderLineEventListener orderLineEventListener = this.renderer.getEventListener();
                // A missing event listener drops the change silently.
                if (orderLineEventListener != null) {
                    Object item = this.renderer.content;
                    // Null content throws NullPointerException here, so a listener is never handed
                    // properties from null content; content that is not a ProductRenderable fails
                    // the cast next.
                    item.getClass();
                    orderLineEventListener.onLineQuantityChanged(line, ((ProductRenderable) item).getEventProperties());
                }
                return Unit.INSTANCE;
            case 1:
                line.getClass();
                OrderLineEventListener orderLineEventListener2 = this.renderer.getEventListener();
                if (orderLineEventListener2 != null) {
                    Object item2 = this.renderer.content;
                    item2.getClass();
                    orderLineEventListener2.onLineRemoved(line, ((ProductRenderable) item2).getEventProperties());
                }
                return Unit.INSTANCE;
            default:
                line.getClass();
                OrderLineEventListener orderLineEventListener3 = this.renderer.getEventListener();
                if (orderLineEventListener3 != null) {
                    Object item3 = this.renderer.content;
                    item3.getClass();
                    orderLineEventListener3.onLineAdded(line, ((ProductRenderable) item3).getEventProperties());
                }
                return Unit.INSTANCE;
        }
    }
}
