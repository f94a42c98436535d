/*
 * Full-width item that holds a primary text and a secondary text.
 */
package app.cart.model;

import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

public final class TwoTextRenderable implements Renderable {
    public final String primary;
    public final String secondary;

    public TwoTextRenderable(String primary, String secondary) {
        // Primary must be non-null and is checked first; secondary is optional and stored as
        // given, null included.
        if (primary == null) throw new NullPointerException();
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
