/*
 * Renderable for an order line that always reports the full-width span type and holds a lazily
 * created ProductLimitUnits built from an OrderLineFormatter over the line and the context.
 */
package sectionlayout;

import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

import app.cart.model.Renderable;
import android.content.ContextWrapper;
import app.orderline.OrderLineItem;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazySpanProvider implements Renderable {
    public final ContextWrapper context;
    /**
     * The lazy delegate runs its lambda once, on first access, caches the result and synchronizes
     * that first access across threads.
     */
    public final Lazy spanSize$delegate;
    public final OrderLineItem dataSource;

    public LazySpanProvider(
        OrderLineItem dataSource,
        ContextWrapper context
    ) {
        this.dataSource = dataSource;
        this.context = context;
        // The lambda captures context and dataSource, so dataSource.orderLine is read when the
        // value is first requested, not at construction.
        this.spanSize$delegate = LazyKt.lazy(() -> new es.bridavia.tienda.modules.cart.renderers.ProductLimitUnits(
                new app.formatting.OrderLineFormatter(context, dataSource.orderLine)));
    }

    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
