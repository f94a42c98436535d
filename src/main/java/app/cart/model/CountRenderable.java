/*
 * Full-width item that carries a single integer count, fixed at construction.
 */
package app.cart.model;

import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

public final class CountRenderable implements Renderable {
    public final int count;

    public CountRenderable(int count) {
        this.count = count;
    }

    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
