package es.bridavia.tienda.core.item

import es.bridavia.tienda.modules.section.renderable.Renderable

/** The row shown at the end of a list while more of it loads. */
object LoadingItem : Renderable {
    override fun getSpanType() = Renderable.RenderableSpanType.FULL_WIDTH
}
