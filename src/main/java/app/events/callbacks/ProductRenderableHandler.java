/*
 * Adapts a two-argument callback into a one-argument function over product renderables. Each call
 * takes the product from the renderable's order line and the renderable's event properties, then
 * passes both to the callback. The three kind branches run identical code, so kind does not change
 * the outcome.
 */
package app.events.callbacks;

import es.bridavia.tienda.analytics.common.EventProperties;
import es.bridavia.tienda.model.product.Product;
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable;
import es.bridavia.tienda.modules.section.renderable.ProductRenderable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductRenderableHandler implements Function1<Object, Unit> {
    public final int kind;
    /**
     * Receives the Product first and the EventProperties second. Its return value is discarded and
     * Unit is returned instead.
     */
    public final Function2 callback;

    public ProductRenderableHandler(Function2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Unit invoke(Object renderable) {
        Unit r = Unit.INSTANCE;

        switch (kind) {
            case 0: {
                // The argument must be a ProductRenderable; other types throw ClassCastException.
                // The product is reached through its order line rather than read from the
                // renderable itself.
                ProductRenderable item = (ProductRenderable) renderable;
                item.getClass();
                Product product = item.getOrderLine().getProduct();
                EventProperties props = item.getEventProperties();
                callback.invoke(product, props);
                return r;
            }
            case 1: {
                ProductRenderable item = (ProductRenderable) renderable;
                item.getClass();
                Product product = item.getOrderLine().getProduct();
                EventProperties props = item.getEventProperties();
                callback.invoke(product, props);
                return r;
            }
            default: {
                ProductRenderable item = (ProductRenderable) renderable;
                item.getClass();
                Product product = item.getOrderLine().getProduct();
                EventProperties props = item.getEventProperties();
                callback.invoke(product, props);
                return r;
            }
        }
    }
}
