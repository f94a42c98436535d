/*
 * Forwards order-line changes from a highlighted product list item to the section's list fragment,
 * together with the event properties of the item's highlighted renderable. Kind 0 reports a
 * quantity change, kind 1 a removal, and any other kind an addition. The fragment and content are
 * read from the renderer on each call, so they reflect its current binding.
 */
package app.productgrid;

import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.section.renderable.ProductHighlightedRenderable;
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment;
import es.bridavia.tienda.modules.sections.renderers.ProductHighlightedListItemRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductHighlightedItemLineHandler implements Function1 {
    public final int kind;
    public final ProductHighlightedListItemRenderer renderer;

    public ProductHighlightedItemLineHandler(ProductHighlightedListItemRenderer renderer, int kind) {
        this.kind = kind;
        this.renderer = renderer;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        // A non-OrderLine argument throws ClassCastException, and a null one passes the cast but
        // fails at getClass() below.
        OrderLine line = (OrderLine) arg;
        switch (kind) {
            case 0:
                line.getClass();
                SectionGenericListFragment sectionGenericListFragment = this.renderer.listFragment;
                // A renderer with no list fragment makes the call a no-op that still returns Unit.
                if (sectionGenericListFragment != null) {
                    // Content must be a ProductHighlightedRenderable, whichever kind is chosen.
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
