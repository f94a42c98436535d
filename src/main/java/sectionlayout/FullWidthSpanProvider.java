/*
 * Renderable that always reports the full-width span type and carries no content of its own.
 */
package sectionlayout;

import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

import app.cart.model.Renderable;

public final class FullWidthSpanProvider implements Renderable {
    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
