/*
 * Full-width item that holds three texts: title, subtitle and footer.
 */
package app.cart.model;

import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

public final class TextTripleRenderable implements Renderable {
    public final String title;
    public final String subtitle;
    public final String footer;

    public TextTripleRenderable(String title, String subtitle, String footer) {
        // Only the title is required; subtitle and footer are stored as given, so renderers must
        // accept null for them.
        if (title == null) throw new NullPointerException();
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
