/*
 * Click listener for a product list row: kind 0 reports a tap on the renderer's order line to its
 * event listener with the product's event properties, and any other kind hands the same order line
 * to the renderer's onMoreClick callback.
 */
package app.productgrid;

import android.view.View;

import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.section.renderable.ProductRenderable;
import es.bridavia.tienda.modules.order.OrderLineEventListener;
import es.bridavia.tienda.modules.sections.renderers.ProductListRenderer;

public final class ProductListClickListener implements View.OnClickListener {
    public final ProductListRenderer renderer;
    public final int kind;

    public ProductListClickListener(ProductListRenderer productListRenderer, int kind) {
        this.kind = kind;
        this.renderer = productListRenderer;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OrderLineEventListener orderLineEventListener = this.renderer.getEventListener();
                // With no event listener set, a kind-0 click does nothing.
                if (orderLineEventListener != null) {
                    OrderLine ol = this.renderer.getOrderLine();
                    Object item = this.renderer.content;
                    // Null content throws NullPointerException here, and content that is not a
                    // ProductRenderable fails the cast on the next line.
                    item.getClass();
                    orderLineEventListener.onLineClicked(ol, ((ProductRenderable) item).getEventProperties());
                }
                return;
            default:
                // The order line comes from the renderer at click time, not from the time the
                // listener was built.
                this.renderer.getOnMoreClick().invoke(this.renderer.getOrderLine());
        }
    }
}
