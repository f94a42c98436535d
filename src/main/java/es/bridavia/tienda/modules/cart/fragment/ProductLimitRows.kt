package es.bridavia.tienda.modules.cart.fragment

import app.imageview.ImageLoader
import es.bridavia.tienda.modules.cart.renderers.ProductLimitHeaderRenderer
import es.bridavia.tienda.modules.cart.renderers.ProductLimitRenderer
import rendering.RendererRegistry
import sectionlayout.FullWidthSpanProvider
import sectionlayout.LazySpanProvider

/** The product-limit list's rows: the header, then one row per line over its limit. */
object ProductLimitRows {
    fun registry(imageLoader: ImageLoader): RendererRegistry = RendererRegistry().apply {
        register(FullWidthSpanProvider::class.java, ProductLimitHeaderRenderer())
        register(LazySpanProvider::class.java, ProductLimitRenderer(imageLoader))
    }
}
