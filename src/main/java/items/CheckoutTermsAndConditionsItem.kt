package items

import es.bridavia.tienda.modules.section.renderable.Renderable

/** The checkout's row accepting the terms and conditions and the privacy policy. */
class CheckoutTermsAndConditionsItem : Renderable {
    override fun getSpanType(): Renderable.RenderableSpanType = Renderable.RenderableSpanType.FULL_WIDTH
}
