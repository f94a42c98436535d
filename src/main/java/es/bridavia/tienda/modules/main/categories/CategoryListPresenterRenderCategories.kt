/*
 * Turns a page of categories into rows for the category fragment's adapter: a title row whose text
 * comes from the presenter's baggage, then one row per category carrying its subcategories.
 * Nothing happens when no view is attached. Otherwise each call clears the adapter, refills it and
 * fully refreshes it.
 */
package es.bridavia.tienda.modules.main.categories

import app.model.PaginatedList
import app.section.actions.FullWidthTextItem
import es.bridavia.tienda.common.view.fragment.ItemAttachListener
import es.bridavia.tienda.model.category.Category
import es.bridavia.tienda.modules.main.fragment.CategoryListFragment
import model.category.serializer.CategoryItem
import model.category.serializer.CategoryItem2

internal fun CategoryListPresenter.renderCategories(items: PaginatedList<Category>) {
    val categoryList = items.results
    view?.let {
        // Each category's subcategories become CategoryItem2 rows, and a null subcategory list
        // becomes an empty one.
        val categoryItems = categoryList.map { category ->
            CategoryItem(
                category.id,
                category.name,
                category.categoryList.orEmpty().map {
                    CategoryItem2(
                        it.id,
                        it.name
                    )
                }
            )
        }
        // Title header followed by the categories
        val list = listOf(
            FullWidthTextItem().apply {
                // With three categories the list holds four rows: the title at position 0 and the
                // categories at positions 1 to 3.
                text = baggage.value
            }
        ).plus(categoryItems)
        val fragment = it as CategoryListFragment
        fragment.adapter.clear()
        fragment.adapter.setItems(list)
        fragment.adapter.notifyDataSetChanged()
        // The listener of an earlier render is removed so only one is attached per render; the
        // listeners a tapped category adds stay.
        fragment.categoriesAttachListener?.let { fragment.binding.rvCategories.removeOnChildAttachStateChangeListener(it) }
        fragment.categoriesAttachListener = ItemAttachListener(fragment.binding.rvCategories, 1, false, false).also {
            fragment.binding.rvCategories.addOnChildAttachStateChangeListener(it)
        }
    }
}
