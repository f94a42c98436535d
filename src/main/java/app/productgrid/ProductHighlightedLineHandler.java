/*
 * Forwards order-line changes from a highlighted product renderer to the section's list fragment,
 * together with the highlighted renderable's event properties. Kind 0 reports a quantity change,
 * kind 1 a removal, and any other kind an addition. The fragment and content are read on each
 * call, and Unit is returned whether or not a fragment is attached.
 */
package app.productgrid;

import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.section.renderable.ProductHighlightedRenderable;
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment;
import es.bridavia.tienda.modules.sections.renderers.ProductHighlightedRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductHighlightedLineHandler implements Function1 {
    public final int kind;
    public final ProductHighlightedRenderer renderer;

    public ProductHighlightedLineHandler(ProductHighlightedRenderer renderer, int kind) {
        this.kind = kind;
        this.renderer = renderer;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        // The argument must be an OrderLine; a null line throws NullPointerException at getClass()
        // before the fragment is looked up.
        OrderLine line = (OrderLine) arg;
        switch (kind) {
            case 0:
                line.getClass();
                SectionGenericListFragment sectionGenericListFragment = this.renderer.listFragment;
                // When the renderer has no list fragment the event is skipped without error.
                if (sectionGenericListFragment != null) {
                    // The renderer's content is cast to ProductHighlightedRenderable, so any other
                    // content type throws ClassCastException.
                    sectionGenericListFragment.onLineQuantityChanged(line, ((ProductHighlightedRenderable) this.renderer.content).getEventProperties());
                }
                return Unit.INSTANCE;
            case 1:
                line.getClass();
                SectionGenericListFragment sectionGenericListFragment2 = this.renderer.listFragment;
                if (sectionGenericListFragment2 != null) {
                    sectionGenericListFragment2.onLineRemoved(line, ((ProductHighlightedRenderable) this.renderer.content).getEventProperties());
                }
                return Unit.INSTANCE;
            default:
                line.getClass();
                SectionGenericListFragment sectionGenericListFragment3 = this.renderer.listFragment;
                if (sectionGenericListFragment3 != null) {
                    sectionGenericListFragment3.onLineAdded(line, ((ProductHighlightedRenderable) this.renderer.content).getEventProperties());
                }
                return Unit.INSTANCE;
        }
    }
}
