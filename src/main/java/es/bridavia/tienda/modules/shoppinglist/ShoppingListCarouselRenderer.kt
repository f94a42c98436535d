/*
 * Binds a row that shows a carousel of shopping lists inside a RecyclerView. Each bind sets a
 * layout manager sized to a number of visible items and adds the spacing decoration only once. It
 * also turns off change animations and installs a fresh adapter whose list starts with
 * GarvaNixItem. All clicks go through one lambda that routes them to the two optional callbacks
 * passed to the constructor.
 */
package es.bridavia.tienda.modules.shoppinglist

import analytics.CompositeAnalyticsTracker
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.SimpleItemAnimator
import databinding.ItemShoppinglistCarouselBinding
import ui.decoration.Spacing
import ui.decoration.SpacingItemDecoration
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.common.EventCartMode
import es.bridavia.tienda.common.view.recyclerview.layoutmanager.VisibleItemsLayoutManager
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsAdapter
import app.imageview.ImageLoader
import shoppinglists.GarvaNixItem
import es.bridavia.tienda.modules.shoppinglist.ShoppingListItem

class ShoppingListCarouselRenderer(
    val imageLoader: ImageLoader,
    val analyticsTracker: CompositeAnalyticsTracker,
    val onCarouselClick: (() -> Unit)?,
    val onShoppingListClick: ((Any) -> Unit)?
) : BaseRenderer<ShoppingListsRenderable, ItemShoppinglistCarouselBinding>() {

    override val bindingInflater: (
        layoutInflater: LayoutInflater,
        container: ViewGroup,
        attachToRoot: Boolean
    ) -> ItemShoppinglistCarouselBinding
        get() = ItemShoppinglistCarouselBinding::inflate

    override fun bind() {
        // With no items, GarvaNixItem is the only entry and is given one full visible slot.
        // Otherwise the count comes from a dimen resource.
        val numberOfVisibleItems = if (item.items.isEmpty()) {
            1f
        } else {
            ResourcesCompat.getFloat(
                context.resources,
                R.dimen.number_of_shoppinglist_edition_items
            )
        }
        with(binding.recyclerView) {
            // A new layout manager is built on every bind, so the visible count follows the
            // current items.
            layoutManager = VisibleItemsLayoutManager(context, numberOfVisibleItems)
            setHasFixedSize(true)
            // bind can run again on the same view. This check keeps the spacing from being added
            // twice and doubling the gap.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    SpacingItemDecoration(
                        Spacing(
                            end = resources.getDimensionPixelSize(R.dimen.margin_normal)
                        )
                    )
                )
            }
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // GarvaNixItem goes to onCarouselClick and every other item goes to
            // onShoppingListClick. If that callback is null, the click is ignored.
            val onItemClick: (Any) -> Unit = { shoppingList ->
                if (shoppingList is GarvaNixItem) {
                    onCarouselClick?.invoke()
                } else {
                    onShoppingListClick?.invoke(shoppingList)
                }
            }
            // A new adapter is created on each bind, and its cart mode is fixed to EDIT.
            val adapter = ShoppingListsAdapter(
                imageLoader,
                onItemClick,
                analyticsTracker,
                EventCartMode.EDIT
            )
            // GarvaNixItem always comes first, ahead of item.items.
            adapter.submitList(listOf(GarvaNixItem) + item.items)
            this.adapter = adapter
        }
    }
}
