/*
 * Maps the cart screen's row classes to the renderers that draw them and lets a caller swap one
 * row in place. The secondary constructor fills a fresh registry and passes it to the primary one,
 * so RendererAdapter picks each row's renderer by the row's class. updateItem writes straight into
 * the item list the adapter draws and leaves the notify call to whoever changed it.
 */
package app.product

import app.adapters.RendererAdapter
import app.cart.item.CartOrderLineRenderable
import app.cart.item.SectionRenderable
import app.cart.item.SortingRenderable
import app.cart.model.CarouselDividerRenderable
import app.cart.model.IdentityRenderable
import app.cart.model.UnpublishedCartProductRenderable
import es.bridavia.tienda.modules.cart.renderers.CartOrderLineRenderer
import es.bridavia.tienda.modules.cart.renderers.SortingRenderer
import es.bridavia.tienda.modules.cart.renderers.UnpublishedCartInfoRenderer
import es.bridavia.tienda.modules.sections.renderers.CartHeaderRenderer
import es.bridavia.tienda.modules.sections.renderers.UnpublishedCartHeaderRenderer
import es.bridavia.tienda.modules.sections.renderers.UnpublishedCartProductRenderer
import rendering.RendererRegistry

/** The cart's lines: each renderable class drawn by its renderer (CartOrderLineListView's list). */
class CartAdapter(registry: RendererRegistry) : RendererAdapter(registry) {

    /**
     * Registers six row classes. Four renderers come from the caller, so the builder of the
     * adapter decides how order lines, unpublished products, the unpublished info and the sorting
     * row are drawn. The two header renderers are created here, one new instance per adapter.
     */
    constructor(
        orderLineRenderer: CartOrderLineRenderer,
        unpublishedProductRenderer: UnpublishedCartProductRenderer,
        unpublishedInfoRenderer: UnpublishedCartInfoRenderer,
        sortingRenderer: SortingRenderer,
    ) : this(
        RendererRegistry()
            .register(SortingRenderable::class.java, sortingRenderer)
            .register(SectionRenderable::class.java, unpublishedInfoRenderer)
            .register(CarouselDividerRenderable::class.java, CartHeaderRenderer())
            .register(CartOrderLineRenderable::class.java, orderLineRenderer)
            .register(IdentityRenderable::class.java, UnpublishedCartHeaderRenderer())
            .register(UnpublishedCartProductRenderable::class.java, unpublishedProductRenderer),
    )

    /** Puts the renderable in place of the item at the position (the caller notifies). */
    @Suppress("UNCHECKED_CAST")
    fun updateItem(position: Int, renderable: Any) {
        (items as MutableList<Any?>)[position] = renderable
    }
}
