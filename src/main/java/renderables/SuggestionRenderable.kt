package renderables

import app.cart.model.Renderable
import app.session2.SessionInfo
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType

/** A place the address search suggests, as a row of its list. */
class SuggestionRenderable(@JvmField val sessionInfo: SessionInfo) : Renderable {
    override fun getSpanType(): RenderableSpanType = RenderableSpanType.FULL_WIDTH
}
