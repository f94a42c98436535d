/*
 * Abstract Renderable base for section items; declares no members of its own.
 */
package app.cart.item;

import app.cart.model.Renderable;

public abstract class SectionRenderable implements Renderable {
}
