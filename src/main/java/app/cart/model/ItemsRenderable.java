package app.cart.model;

import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

import java.util.ArrayList;

/**
 * Raw list of items, not null-checked, held by reference as passed.
 */
public final class ItemsRenderable implements Renderable {
    public final ArrayList items;

    public ItemsRenderable(ArrayList items) {
        this.items = items;
    }

    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
