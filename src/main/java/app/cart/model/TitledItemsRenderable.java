/*
 * Full-width item that pairs a required name with a raw, untyped list stored by reference.
 */
package app.cart.model;

import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

import java.util.ArrayList;

public final class TitledItemsRenderable implements Renderable {
    public final ArrayList items;
    public final String name;

    public TitledItemsRenderable(String name, ArrayList items) {
        // A null name is rejected before either field is assigned; items may still be null.
        if (name == null) throw new NullPointerException();
        this.items = items;
        this.name = name;
    }

    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
