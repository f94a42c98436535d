package app.cart.model

import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType

/**
 * A list's title row (the category name, the searched text, the screen's title); when
 * contentDescription is set it is what accessibility services read instead of the text.
 */
class CarouselDividerRenderable(
    @JvmField val text: String,
    @JvmField val contentDescription: String?,
) : Renderable {

    override fun getSpanType(): RenderableSpanType = RenderableSpanType.FULL_WIDTH

    /** The same row as the cart's header renderer reads it. */
    val title: String get() = text
    val subtitle: String? get() = contentDescription
}
