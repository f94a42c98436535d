/*
 * Full-width renderable that carries a title and a subtitle string, stored as given with no null
 * check.
 */
package app.section.items;

import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

import app.cart.model.Renderable;

public final class TextRenderable implements Renderable {
    public final String title;
    public final String subtitle;

    public TextRenderable(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
