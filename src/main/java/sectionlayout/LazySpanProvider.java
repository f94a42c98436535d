package sectionlayout;

import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

import app.cart.model.Renderable;
import android.content.ContextWrapper;
import app.lazyinit.LazyInitializer;
import app.orderline.OrderLineItem;

import kotlin.Lazy;

/**
 * The span size is built lazily, but getSpanType still always reports FULL_WIDTH.
 */
public final class LazySpanProvider implements Renderable {
    public final ContextWrapper context;
    public final Lazy spanSize$delegate;
    public final OrderLineItem dataSource;

    public LazySpanProvider(
        OrderLineItem dataSource,
        ContextWrapper context
    ) {
        this.dataSource = dataSource;
        this.context = context;
        // The kotlin Lazy runs its initializer only on first value access, not here.
        this.spanSize$delegate = LazyKt.lazy(new LazyInitializer(this, 14));
    }

    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
