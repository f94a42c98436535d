/*
 * Full-width item that wraps a typed ArrayList. The list is stored by reference and exposed both
 * as a public field and through getItems, so every caller shares the same list.
 */
package app.cart.model;

import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

import java.util.ArrayList;

public final class ItemsRenderable<T> implements Renderable {
    public final ArrayList<T> items;

    public ItemsRenderable(ArrayList<T> items) {
        this.items = items;
    }

    public final ArrayList<T> getItems() {
        return items;
    }

    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
