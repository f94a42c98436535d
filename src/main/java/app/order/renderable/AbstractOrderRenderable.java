/*
 * Empty abstract base that adds no members or state to Renderable.
 */
package app.order.renderable;

import app.cart.model.Renderable;

public abstract class AbstractOrderRenderable implements Renderable {
}
