/*
 * Full-width row that pairs an order note source with a string-resource context. The renderer uses
 * them to build the note text, and this class stores both as given and reports the FULL_WIDTH span
 * type.
 */
package app.order.renderable;

import app.cart.model.Renderable;
import android.content.ContextWrapper;
import app.order.source.OrderNoteSource;
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

public final class OrderNoteRenderable implements Renderable {
    public final OrderNoteSource source;
    public final ContextWrapper strings;

    public OrderNoteRenderable(OrderNoteSource source, ContextWrapper strings) {
        this.source = source;
        this.strings = strings;
    }

    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
