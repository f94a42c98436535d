/*
 * Routes order-line events from a horizontal product card renderer to the section list fragment
 * that renderer holds. It calls onLineAdded for kind 0, onLineRemoved for kind 1, and
 * onLineQuantityChanged for any other kind. Each call attaches the event properties of the
 * renderer's content, cast to ProductGridRenderable, and returns Unit.
 */
package app.events.callbacks;

import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.products.renderers.ProductCardHorizontalRenderer;
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable;
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductCardLineHandler implements Function1 {
    /**
     * Fixed at construction, so each instance always dispatches to the same fragment method.
     */
    public final int kind;
    public final ProductCardHorizontalRenderer renderer;

    public ProductCardLineHandler(ProductCardHorizontalRenderer r, int kind) {
        this.kind = kind;
        this.renderer = r;
    }

    @Override
    public final Object invoke(Object line) {
        Unit ret = Unit.INSTANCE;

        switch (kind) {
            case 0: {
                OrderLine l = (OrderLine) line;
                // A null line fails with NullPointerException before the fragment is touched.
                l.getClass();
                SectionGenericListFragment f = renderer.sectionFragment;
                // The fragment is read from the renderer on each call, so one assigned after this
                // handler was built is still used. Without a fragment the event is dropped.
                if (f != null) {
                    f.onLineAdded(l, ((ProductGridRenderable) renderer.content).getEventProperties());
                }
                return ret;
            }
            case 1: {
                OrderLine l = (OrderLine) line;
                l.getClass();
                SectionGenericListFragment f = renderer.sectionFragment;
                if (f != null) {
                    f.onLineRemoved(l, ((ProductGridRenderable) renderer.content).getEventProperties());
                }
                return ret;
            }
            // Any kind besides 0 and 1 lands here as a quantity change.
            default: {
                OrderLine l = (OrderLine) line;
                l.getClass();
                SectionGenericListFragment f = renderer.sectionFragment;
                if (f != null) {
                    f.onLineQuantityChanged(l, ((ProductGridRenderable) renderer.content).getEventProperties());
                }
                return ret;
            }
        }
    }
}
