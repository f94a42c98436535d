/*
 * Full-width row that exposes a string-resource context to its renderer through the strings field.
 */
package app.order.renderable;

import app.cart.model.Renderable;
import android.content.ContextWrapper;
import app.order.source.OrderRepositoryHolder;
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

public final class StringsRenderable implements Renderable {
    public final ContextWrapper strings;

    public StringsRenderable(OrderRepositoryHolder orderRepositoryHolder, ContextWrapper strings) {
        this.strings = strings;
    }

    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
