package renderable2;

import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

import java.util.ArrayList;

import app.cart.model.Renderable;

/**
 * Represents a Renderable which needs to occupy the entire grid's width.
 */
public final class FullWidthRenderable extends sections.ProductCarousel implements Renderable {

    /**
     * Stored as passed, not copied, so later changes to the caller's list show here.
     */
    public final ArrayList items;

    /** The carousel kind; the edition carousel keeps one adapter per kind. */
    public final String type;

    public FullWidthRenderable(ArrayList items) {
        this(items, "my_regulars");
    }

    public FullWidthRenderable(ArrayList items, String type) {
        super(items);
        this.items = items;
        this.type = type;
    }

    @Override
    public final RenderableSpanType getSpanType() {
        // Always FULL_WIDTH, whatever the items are.
        return RenderableSpanType.FULL_WIDTH;
    }
}
