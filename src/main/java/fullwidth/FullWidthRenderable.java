/*
 * Stateless item whose span type is always FULL_WIDTH. Since equals is inherited, no two instances
 * compare equal.
 */
package fullwidth;

import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

import app.cart.model.Renderable;

public final class FullWidthRenderable implements Renderable {
    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
