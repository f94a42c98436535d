package sectionlayout;

import es.bridavia.tienda.modules.section.renderable.Renderable$RenderableSpanType;

import app.cart.model.Renderable;

/**
 * Renderable that always asks for a full-width span, whatever it holds.
 */
public final class FullWidthSpanProvider implements Renderable {
    @Override
    public final Renderable$RenderableSpanType getSpanType() {
        return Renderable$RenderableSpanType.FULL_WIDTH;
    }
}
