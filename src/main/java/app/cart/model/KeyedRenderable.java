/*
 * Full-width item that pairs a string key with a HomeBanner.
 */
package app.cart.model;

import app.home.model.HomeBanner;

import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

public final class KeyedRenderable implements Renderable {
    public final String key;
    public final HomeBanner value;

    public KeyedRenderable(String key, HomeBanner value) {
        // The banner is required and checked before any field is set; the key is not checked and
        // may be null.
        if (value == null) throw new NullPointerException();
        this.key = key;
        this.value = value;
    }

    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
