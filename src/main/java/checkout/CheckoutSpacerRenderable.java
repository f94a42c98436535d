/*
 * Full-width item with no fields. It does not override equals, so each instance equals only
 * itself.
 */
package checkout;

import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

import app.cart.model.Renderable;

public final class CheckoutSpacerRenderable implements Renderable {
    @Override 
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
