/*
 * Full-width item with the same shape as TitledItemsRenderable but no null check, so both the name
 * and the raw item list may be null.
 */
package app.cart.model;

import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

import java.util.ArrayList;

public final class TitledListRenderable implements Renderable {
    public final ArrayList items;
    public final String name;

    public TitledListRenderable(String name, ArrayList items) {
        this.items = items;
        this.name = name;
    }

    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
