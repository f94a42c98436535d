/*
 * Full-width item that wraps one CategoryItem.
 */
package app.cart.model;

import app.category.CategoryItem;

import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

public final class ModelRenderable implements Renderable {
    public final CategoryItem model;

    public ModelRenderable(CategoryItem model) {
        // A null model throws NullPointerException here, so every constructed instance holds a
        // non-null model.
        if (model == null) throw new NullPointerException();
        this.model = model;
    }

    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
