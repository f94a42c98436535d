/*
 * Builds a renderable list from order lines, grouped by each product's first category and ordered
 * by Category.order. Each group starts with a divider that carries the category name. Lines whose
 * product has no category are dropped.
 */
package es.bridavia.tienda.common.extensions

import app.cart.model.CarouselDividerRenderable
import app.cart.model.Renderable
import es.bridavia.tienda.model.category.Category
import es.bridavia.tienda.model.orderline.OrderLine
import java.util.ArrayList

fun List<OrderLine>.groupAndMapByCategory(mapper: (index: Int, orderLine: OrderLine) -> Renderable): ArrayList<Renderable> {
    // The index is shared by all groups, so the mapper gets a running position over the mapped
    // lines. For example, groups of 2 and 3 lines get indices 0–1, then 2–4.
    var index = 0
    val categoryComparator = compareBy(Category::order)

    val sortedByCategory = filter { orderLine -> orderLine.product.categories.firstOrNull() != null }
        .groupBy { orderLine -> orderLine.product.categories.first() }
        .toList()
        .sortedWith(compareBy(categoryComparator) { it.first })

    val result = arrayListOf<Renderable>()

    sortedByCategory.forEach { (category, orderLineList) ->
        val divider = CarouselDividerRenderable(category.name, null)
        val elements = orderLineList.map { orderLine -> mapper(index++, orderLine) }
        result.addAll(listOf(divider) + elements)
    }

    return result
}
