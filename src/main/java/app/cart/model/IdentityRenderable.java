/*
 * Stateless full-width item whose equality is per instance.
 */
package app.cart.model;

import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

public final class IdentityRenderable implements Renderable {
    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }

    @Override
    public final boolean equals(Object other) {
        if (other != null && other instanceof IdentityRenderable) {
            return super.equals(other);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.getClass().hashCode();
    }
}
