/*
 * Full-width row that carries one fixed string, stored as given and read directly through the
 * public field.
 */
package app.order.renderable;

import app.cart.model.Renderable;
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

public final class TextRenderable implements Renderable {
    public final String text;

    public TextRenderable(String text) {
        this.text = text;
    }

    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
