/*
 * Relays order-line changes from a trending product renderer to its section fragment, together
 * with the trending renderable's event properties. Kind 0 reports a quantity change, kind 1 a
 * removal, and any other kind an addition. The line handed in is only null-checked; the fragment
 * receives the renderer's own getOrderLine() value.
 */
package app.productgrid;

import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.section.renderable.TrendingProductRenderable;
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment;
import es.bridavia.tienda.modules.sections.renderers.TrendingProductRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TrendingProductLineHandler implements Function1 {
    public final int kind;
    public final TrendingProductRenderer renderer;

    public TrendingProductLineHandler(TrendingProductRenderer renderer, int kind) {
        this.kind = kind;
        this.renderer = renderer;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        // A non-OrderLine argument throws ClassCastException even though the line itself is not
        // passed on.
        OrderLine ol = (OrderLine) arg;
        switch (kind) {
            case 0:
                ol.getClass();
                SectionGenericListFragment sectionGenericListFragment = this.renderer.sectionFragment;
                // With no section fragment attached the change is skipped and Unit is still
                // returned.
                if (sectionGenericListFragment != null) {
                    // The renderer's content must be a TrendingProductRenderable for the cast to
                    // succeed.
                    sectionGenericListFragment.onLineQuantityChanged(this.renderer.getOrderLine(), ((TrendingProductRenderable) this.renderer.content).getEventProperties());
                }
                return Unit.INSTANCE;
            case 1:
                ol.getClass();
                SectionGenericListFragment sectionGenericListFragment2 = this.renderer.sectionFragment;
                if (sectionGenericListFragment2 != null) {
                    sectionGenericListFragment2.onLineRemoved(this.renderer.getOrderLine(), ((TrendingProductRenderable) this.renderer.content).getEventProperties());
                }
                return Unit.INSTANCE;
            default:
                ol.getClass();
                SectionGenericListFragment sectionGenericListFragment3 = this.renderer.sectionFragment;
                if (sectionGenericListFragment3 != null) {
                    sectionGenericListFragment3.onLineAdded(this.renderer.getOrderLine(), ((TrendingProductRenderable) this.renderer.content).getEventProperties());
                }
                return Unit.INSTANCE;
        }
    }
}
