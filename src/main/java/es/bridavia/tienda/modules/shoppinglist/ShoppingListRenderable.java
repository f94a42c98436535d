/*
 * Wraps a list of items as one Renderable that always spans the full width.
 */
package es.bridavia.tienda.modules.shoppinglist;

import app.cart.model.Renderable;

import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

import java.util.List;

public final class ShoppingListRenderable implements Renderable {
    /**
     * Untyped, and the constructor stores the caller's list reference as passed.
     */
    public final List items;

    public ShoppingListRenderable(List list) {
        this.items = list;
    }

    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
