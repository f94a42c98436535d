/*
 * Renders a shopping-list carousel in edit mode. bind() gives the horizontal RecyclerView a layout
 * manager sized by how many cards should be visible, adds the end spacing once and turns off
 * change animations. It then attaches a new ShoppingListsAdapter that carries EventCartMode.EDIT
 * and the renderable's lists. The ImageLoader and ProductRepository given to the constructor go
 * straight to that adapter, and tapping a list calls navigator.navigateToShoppingList.
 */
package es.bridavia.tienda.modules.velritia.fragment.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.binding.ShoppingListCarouselBinding
import ui.decoration.Spacing
import ui.decoration.SpacingItemDecoration
import androidx.core.content.res.ResourcesCompat
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.common.EventCartMode
import es.bridavia.tienda.common.view.recyclerview.layoutmanager.VisibleItemsLayoutManager
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsAdapter
import es.bridavia.tienda.modules.shoppinglist.ShoppingListRenderable
import app.imageview.ImageLoader
import navigation.Navigator
import analytics.CompositeAnalyticsTracker as ProductRepository
import navigation.navigateToShoppingList
import java.util.Objects

class EditOrderShoppingListCarouselRenderer(
    private val shoppingListActions: ImageLoader,
    private val productRepository: ProductRepository,
    private val navigator: Navigator
) : BaseRenderer<ShoppingListRenderable, ShoppingListCarouselBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ShoppingListCarouselBinding
        get() = { inflater, parent, attach -> ShoppingListCarouselBinding.inflate(inflater, parent!!, attach) }

    override fun bind() {
        // When there are lists, the visible count is read as a float resource, so it need not be a
        // whole number. An empty list uses 1F, so the layout manager sizes a single slot to the
        // full width.
        val numberOfItemsToShow: Float = if (item.items.isNotEmpty()) {
            ResourcesCompat.getFloat(
                context.resources, R.dimen.number_of_shoppinglist_edition_items
            )
        } else {
            1F // render without items
        }
        val carouselRecyclerView = binding.carouselList
        carouselRecyclerView.layoutManager =
            VisibleItemsLayoutManager(
                Objects.requireNonNull(carouselRecyclerView.context),
                numberOfItemsToShow
            )
        carouselRecyclerView.setHasFixedSize(true)
        // A recycled view keeps its decorations across binds. Checking the count stops the end
        // margin from being added again on every bind.
        if (carouselRecyclerView.itemDecorationCount == 0) {
            carouselRecyclerView.addItemDecoration(
                SpacingItemDecoration(
                    Spacing(
                        marginEnd = carouselRecyclerView.resources.getDimensionPixelSize(R.dimen.margin_normal)
                    )
                )
            )
        }

        (carouselRecyclerView.itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false
        // A new adapter is built on every bind, so nothing carries over from the item this view
        // showed before.
        val adapter = ShoppingListsAdapter(
            shoppingListActions,
            { shoppingList -> navigator.navigateToShoppingList(shoppingList) },
            productRepository,
            EventCartMode.EDIT
        )
        // The items are handed over before the adapter is attached, so the list is already in
        // place when the view starts using it.
        adapter.submitList(item.items)
        carouselRecyclerView.adapter = adapter
    }
}
