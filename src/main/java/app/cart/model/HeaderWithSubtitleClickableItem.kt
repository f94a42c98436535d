package app.cart.model

import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType

/** A section header with a chevron; target is the api path of the section it opens. */
class HeaderWithSubtitleClickableItem(
    @JvmField val title: String,
    @JvmField val subtitle: String?,
    @JvmField val target: String,
) : Renderable {

    override fun getSpanType(): RenderableSpanType = RenderableSpanType.FULL_WIDTH
}
