/*
 * A full-width renderable item that carries one SortingMethod. Its equality, hash code and string
 * form all come from that single method, so two items holding the same method count as equal.
 */
package app.cart.item;

import es.bridavia.tienda.model.cart.SortingMethod;
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

import app.cart.model.Renderable;

public final class SortingRenderable implements Renderable {
    public final SortingMethod sortingMethod;

    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }

    public SortingRenderable(SortingMethod sortingMethod) {
        this.sortingMethod = sortingMethod;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SortingRenderable)) {
            return false;
        }
        SortingRenderable sortingRenderable = (SortingRenderable) other;
        // Uses reference comparison, so the two items are equal only when they hold the very same
        // SortingMethod instance.
        return this.sortingMethod == sortingRenderable.sortingMethod;
    }

    @Override
    public final int hashCode() {
        // A renderable built with a null method throws NullPointerException here, although equals
        // still treats two null-method items as equal.
        return this.sortingMethod.hashCode();
    }

    @Override
    public final String toString() {
        return "SortingRenderable(sortingMethod=" + this.sortingMethod + ")";
    }
}
