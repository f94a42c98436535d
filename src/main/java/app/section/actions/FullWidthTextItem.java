/*
 * Renderable that carries a mutable text string and always spans the full width.
 */
package app.section.actions;

import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

import app.cart.model.Renderable;

public final class FullWidthTextItem implements Renderable {
    public String text;

    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
