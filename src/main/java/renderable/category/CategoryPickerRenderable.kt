/*
 * Wraps a category for section rendering and always asks for a full-width span, whatever the
 * category.
 */
package renderable.category

import es.bridavia.tienda.model.category.Category
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType
import es.bridavia.tienda.modules.section.renderable.Renderable

data class CategoryPickerRenderable(val category: Category) : Renderable {

    override fun getSpanType(): RenderableSpanType = RenderableSpanType.FULL_WIDTH
}
