package app.product

import es.bridavia.tienda.modules.products.fragment.ProductDetailFragment
import es.bridavia.tienda.modules.products.renderers.CrossSellingRenderer
import rendering.RendererRegistry

/**
 * The product detail's cross-selling carousel: one vertical product card per product sold with
 * the one shown. The cards' quantity taps and taps go to the detail screen.
 */
open class CrossSellingRendererBuilder(registry: RendererRegistry) : ProductUpdateAdapter(registry) {

    /** The carousel of the detail screen (its image loader; its taps go to the screen). */
    constructor(fragment: ProductDetailFragment) : this(
        RendererRegistry(
            CrossSellingRenderer(fragment.imageLoader, com.mikepenz.aboutlibraries.ui.a_2(1)).also {
                it.orderLineEventListener = fragment
            }
        )
    )

    /** Puts the card at the position in place of the one there (the caller redraws it). */
    @Suppress("UNCHECKED_CAST")
    /** updateItem under the form the cart observer (ModuleUpdateObserver) calls. */
    fun replaceItemAt(position: Int, newItem: Any) = updateItem(position, newItem)

    fun updateItem(index: Int, item: Any) {
        (items as MutableList<Any?>)[index] = item
    }
}
