/*
 * Stateless full-width row with no fields; every instance reports the FULL_WIDTH span type.
 */
package app.order.renderable;

import app.cart.model.Renderable;
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

public final class FooterRenderable implements Renderable {
    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
