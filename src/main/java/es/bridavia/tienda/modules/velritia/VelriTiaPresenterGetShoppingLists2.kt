/*
 * Builds the screen's items in a fixed order and replaces the adapter's contents with them: one
 * renderable holding all shopping lists, a divider titled with categoryMapper.name, then each
 * stored category mapped by CategoryMapper. For example, three categories give five items.
 */
package es.bridavia.tienda.modules.velritia

import es.bridavia.tienda.modules.velritia.fragment.VelriTiaFragment
import es.bridavia.tienda.modules.shoppinglist.ShoppingListRenderable
import category.mapper.CategoryMapper
import app.cart.model.CarouselDividerRenderable
import app.shoppinglist.ShoppingLists

// Builds the shopping lists, a divider and the categories into the fragment's adapter.
internal suspend fun VelriTiaPresenter.applyShoppingLists(shoppingLists: ShoppingLists) {
    val items = listOf(
        ShoppingListRenderable(shoppingLists.shoppingLists)
    ) + CarouselDividerRenderable(categoryMapper.name, null) + categories.map {
        CategoryMapper.mapCategory(it as es.bridavia.tienda.model.category.Category)
    }

    // If the view is null, every adapter call below does nothing.
    val fragment = this@applyShoppingLists.view as VelriTiaFragment?

    fragment?.adapter?.clearItems()
    fragment?.adapter?.addItems(items)
    fragment?.adapter?.notifyDataSetChanged()
}
