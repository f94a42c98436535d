package adapters

import analytics.CompositeAnalyticsTracker
import app.imageview.ImageLoader
import app.order.renderable.OrderLineRenderable
import app.product.ProductUpdateAdapter
import es.bridavia.tienda.modules.order.OrderLineListener
import es.bridavia.tienda.modules.section.renderable.SimilarProductListRenderable
import es.bridavia.tienda.modules.sections.renderers.SimilarProductListRenderer
import es.bridavia.tienda.modules.similars.renderers.SimilarProductHeaderRenderer
import rendering.RendererRegistry

/**
 * The similar products list: a header row with the line being replaced, then one product row per
 * similar product. The product rows hand their taps to [listener].
 */
class ProductListAdapter(listener: OrderLineListener) : ProductUpdateAdapter(RendererRegistry()) {
    init {
        rendererBuilder.register(OrderLineRenderable::class.java, SimilarProductHeaderRenderer())
        // The product row keeps neither the loader nor the tracker (it loads images itself and
        // tracks through its listener), so it gets empty ones.
        val productRenderer = SimilarProductListRenderer(
            ImageLoader(),
            CompositeAnalyticsTracker(ArrayList<Any>(), ArrayList<Any>(), ArrayList<Any>()),
        )
        productRenderer.eventListener = listener
        rendererBuilder.register(SimilarProductListRenderable::class.java, productRenderer)
    }
}
