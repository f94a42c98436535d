/*
 * Builds one of two rendering helpers for the product image zoom screen, chosen by mode. Mode 0
 * gives an adapter over full product images, and any other value gives a view model factory whose
 * thumbnail renderer uses the fragment's image loader. Both are returned as Any, so callers cast
 * to the type of the mode they asked for.
 */
package app.productdetail

import rendering.RendererRegistry
import app.adapters.RendererAdapter
import es.bridavia.tienda.modules.products.fragment.ProductImageZoomFragment
import es.bridavia.tienda.modules.products.renderers.ProductImageRenderer
import es.bridavia.tienda.modules.products.renderers.ThumbnailRenderer
import es.bridavia.tienda.modules.section.search.SwitchLambda

class ProductImageZoomFunction(private val fragment: ProductImageZoomFragment, private val mode: Int) : () -> Any {

    override fun invoke(): Any = when (mode) {
        0 -> {
            // Fails early when the image loader has not been injected yet
            fragment.imageLoader
            RendererAdapter(
                RendererRegistry(ProductImageRenderer())
            )
        }

        else -> {
            ProductDetailViewModelFactory(
                RendererRegistry(
                    ThumbnailRenderer(
                        fragment.imageLoader,
                        SwitchLambda(fragment, 4)
                    )
                )
            )
        }
    }
}
