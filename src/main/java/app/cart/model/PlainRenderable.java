/*
 * Stateless full-width item with no fields; only its type tells it apart from the other items.
 */
package app.cart.model;

import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

public final class PlainRenderable implements Renderable {
    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
