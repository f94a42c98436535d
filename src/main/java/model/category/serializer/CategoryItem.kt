package model.category.serializer

import app.cart.model.Renderable
import es.bridavia.tienda.model.category.Category
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType

/**
 * A top-level category in the categories list. While it is expanded its subcategories are listed
 * right after it. fromSubCategory is set when the list moves back to it from one of them.
 */
class CategoryItem(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val subcategories: List<Category>,
) : Renderable {

    var isExpanded: Boolean = false

    @JvmField
    var fromSubCategory: Boolean = false

    override fun getSpanType(): RenderableSpanType = RenderableSpanType.FULL_WIDTH
}
