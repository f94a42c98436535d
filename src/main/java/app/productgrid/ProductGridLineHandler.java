/*
 * Relays an order-line change from a product grid to the section's list fragment and attaches the
 * grid renderable's event properties. The kind chosen at construction selects the event: 0 reports
 * a quantity change, 1 a removal, and any other value an addition. Each call returns Unit, so an
 * instance can stand in as a one-argument function.
 */
package app.productgrid;

import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable;
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment;
import es.bridavia.tienda.modules.sections.renderers.ProductGridRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductGridLineHandler implements Function1 {
    public final int kind;
    public final ProductGridRenderer renderer;

    public ProductGridLineHandler(ProductGridRenderer renderer, int kind) {
        this.kind = kind;
        this.renderer = renderer;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        // The argument must be an OrderLine; a null line throws NullPointerException at getClass()
        // in every branch, even when no fragment is attached.
        OrderLine line = (OrderLine) arg;
        switch (kind) {
            case 0:
                line.getClass();
                SectionGenericListFragment sectionGenericListFragment = this.renderer.listFragment;
                // With no list fragment attached the change is dropped and Unit is still returned.
                if (sectionGenericListFragment != null) {
                    // The renderer's content must be a ProductGridRenderable for this cast to
                    // succeed.
                    sectionGenericListFragment.onLineQuantityChanged(line, ((ProductGridRenderable) this.renderer.content).getEventProperties());
                }
                return Unit.INSTANCE;
            case 1:
                line.getClass();
                SectionGenericListFragment sectionGenericListFragment2 = this.renderer.listFragment;
                if (sectionGenericListFragment2 != null) {
                    sectionGenericListFragment2.onLineRemoved(line, ((ProductGridRenderable) this.renderer.content).getEventProperties());
                }
                return Unit.INSTANCE;
            default:
                line.getClass();
                SectionGenericListFragment sectionGenericListFragment3 = this.renderer.listFragment;
                if (sectionGenericListFragment3 != null) {
                    sectionGenericListFragment3.onLineAdded(line, ((ProductGridRenderable) this.renderer.content).getEventProperties());
                }
                return Unit.INSTANCE;
        }
    }
}
