/*
 * Renders a full-width carousel of edition products and keeps one ProductUpdateAdapter per
 * item.type in adaptersByKey, which outlives single binds. Each adapter's registry sends
 * ProductGridRenderable to EditionGarvaNixProductRenderer and CrossSellingUnpublishedRenderable to
 * CrossSellingUnpublishedRenderer. PlainRenderable goes to a see-more card that calls
 * onSeeMoreClicked. bind() creates a type's adapter the first time it sees that type and attaches
 * it, with a new layout manager, only when the view holds a different adapter. It then pushes the
 * items followed by a see-more entry. carouselAdapters returns the same map object.
 */
package es.bridavia.tienda.modules.velritia.fragment.renderer

import app.product.ProductUpdateAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.SimpleItemAnimator
import renderable2.FullWidthRenderable
import app.ui.binding.CarouselBinding
import androidx.core.content.res.ResourcesCompat
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.layoutmanager.CustomWidthLinearLayoutManager
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.modules.order.OrderLineEventListener
import es.bridavia.tienda.modules.product.renderable.CrossSellingUnpublishedRenderable
import es.bridavia.tienda.modules.products.renderers.CrossSellingUnpublishedRenderer
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable
import es.bridavia.tienda.modules.sections.renderers.HomeCarouselSeeMoreRenderer
import app.imageview.ImageLoader
import rendering.RendererRegistry
import app.cart.model.PlainRenderable

class EditionCarouselRenderer(
    val shoppingListActions: ImageLoader,
    val onSeeMoreClicked: () -> Unit,
    val orderRepository: OrderLineEventListener
) : BaseRenderer<FullWidthRenderable, CarouselBinding>() {
    /**
     * Keyed by item.type, so two items of the same type share one adapter. Insertion order keeps
     * iteration in the order the types were first bound.
     */
    val adaptersByKey = LinkedHashMap<String, ProductUpdateAdapter>()

    /** The carousels' adapters, under the name the cart observer reads them by. */
    val carouselAdapters: LinkedHashMap<String, ProductUpdateAdapter> get() = adaptersByKey

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CarouselBinding
        get() = CarouselBinding::inflate

    override fun bind() {
        // The adapter is made the first time a type is bound. A view that doesn't show it yet is set
        // up with it, and every bind hands it the current items, so a recycled or new view is never
        // left empty.
        if (!adaptersByKey.containsKey(item.type)) {
            adaptersByKey[item.type] = ProductUpdateAdapter(
                registry = RendererRegistry().apply {
                    register(
                        ProductGridRenderable::class.java,
                        EditionGarvaNixProductRenderer(shoppingListActions, orderRepository)
                    )
                    register(
                        CrossSellingUnpublishedRenderable::class.java,
                        CrossSellingUnpublishedRenderer()
                    )
                    register(
                        PlainRenderable::class.java,
                        HomeCarouselSeeMoreRenderer { onSeeMoreClicked.invoke() }
                    )
                }
            )
        }

        // The check compares identity. When a recycled view already holds this type's adapter, its
        // layout manager and adapter are left in place rather than rebuilt.
        if (binding.carouselList.adapter !== adaptersByKey[item.type]) {
            // If context is null, the view keeps whatever adapter it had. setItems below still
            // runs on the map's adapter for this type.
            context?.let { context ->
                val numberOfItemsToShow = ResourcesCompat.getFloat(
                    context.resources,
                    R.dimen.number_of_edition_garvanix_products_shown
                )
                binding.carouselList.apply {
                    // The visible product count comes from a float resource and is given to the
                    // custom-width layout manager.
                    layoutManager = CustomWidthLinearLayoutManager(context, numberOfItemsToShow)
                    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                    adapter = adaptersByKey[item.type]
                    setHasFixedSize(true)
                }
            }
        }

        // The "see more" item always closes the list
        val newItems = item.items + PlainRenderable()
        // The map always holds this type by this point. setItems reaches the type's adapter even
        // if this view did not attach it. Example: 4 products become 5 entries, with the
        // PlainRenderable last.
        if (adaptersByKey.isNotEmpty()) {
            adaptersByKey[item.type].let { props ->
                props?.setItems(newItems)
            }
        }
    }
}
