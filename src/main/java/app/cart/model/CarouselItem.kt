package app.cart.model

import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType

/**
 * A home carousel: its products in one horizontal row. target is the api path of the section the
 * carousel belongs to, which also tells carousels apart; shouldSort adds the "see more" card.
 */
class CarouselItem(
    @JvmField val name: String,
    @JvmField val items: List<ProductGridRenderable>,
    @JvmField val target: String,
    @JvmField val title: String,
    @JvmField val shouldSort: Boolean,
) : Renderable {

    /** Keys the carousel's adapter and its saved scroll state. */
    val key: String get() = target

    val id: String? get() = target

    /** The section that "see more" opens: its api path, then its title. */
    fun getSectionId(): String = target

    fun getSectionIndex(): String = title

    override fun getSpanType(): RenderableSpanType = RenderableSpanType.FULL_WIDTH
}
