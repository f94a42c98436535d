/*
 * Extends the section Renderable and requires every implementation to report a span type.
 */
package app.cart.model;

import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

public interface Renderable extends es.bridavia.tienda.modules.section.renderable.Renderable {
    RenderableSpanType getSpanType();
}
