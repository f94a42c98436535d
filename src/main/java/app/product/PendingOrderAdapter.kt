package app.product

import app.adapters.RendererAdapter
import app.home.HomeActionHandler
import app.order.renderable.OrderMiniRenderable
import com.pedrogomez.renderers.ListAdapteeCollection
import es.bridavia.tienda.modules.sections.renderers.PendingOrderRenderer
import rendering.RendererRegistry

/** The home's strip of pending orders: one PendingOrderRenderer card per order. */
class PendingOrderAdapter(registry: RendererRegistry, items: ListAdapteeCollection<*>) :
    RendererAdapter(registry, items) {

    /** The orders' cards open through the home's action handler. */
    constructor(callback: HomeActionHandler) : this(
        RendererRegistry(14).register(OrderMiniRenderable::class.java, PendingOrderRenderer(callback)),
        ListAdapteeCollection<Any>(),
    )
}
