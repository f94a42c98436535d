/*
 * Renderable with no fields whose only behavior is to report the full-width span type.
 */
package app.section.items;

import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

import app.cart.model.Renderable;

public final class SpacerRenderable implements Renderable {
    @Override
    public RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
