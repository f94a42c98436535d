/*
 * Abstract base that adds nothing to Renderable, so subclasses must still supply getSpanType.
 */
package app.cart.model;

public abstract class BaseRenderable implements Renderable
{
}
