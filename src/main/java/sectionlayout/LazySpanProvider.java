package sectionlayout;

import es.bridavia.tienda.modules.section.renderable.Renderable$RenderableSpanType;

import app.cart.model.Renderable;
import app.context.HiltContextWrapper;
import app.lazyinit.LazyInitializer;
import app.orderline.OrderLineItem;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The span size is built lazily, but getSpanType still always reports FULL_WIDTH.
 */
public final class LazySpanProvider implements Renderable {
    public final HiltContextWrapper context;
    public final Lazy spanSize$delegate;
    public final OrderLineItem dataSource;

    public LazySpanProvider(
        OrderLineItem dataSource,
        HiltContextWrapper context
    ) {
        this.dataSource = dataSource;
        this.context = context;
        // The kotlin Lazy runs its initializer only on first value access, not here.
        this.spanSize$delegate = LazyKt.lazy(new LazyInitializer(this, 14));
    }

    @Override
    public final Renderable$RenderableSpanType getSpanType() {
        return Renderable$RenderableSpanType.FULL_WIDTH;
    }
}
