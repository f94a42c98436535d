/*
 * Renders a category picker row. The title shows the category name, and a drawable named after the
 * category id becomes the icon when one exists. Clicks on the view go to the constructor callback
 * with the bound renderable.
 */
package es.bridavia.tienda.modules.categories.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer

import renderable.category.CategoryPickerRenderable

import databinding.ItemExpandableListviewGroupBinding

class CategoryPickerRenderer(val onCategoryClick: (CategoryPickerRenderable) -> Unit) :
    BaseRenderer<CategoryPickerRenderable, ItemExpandableListviewGroupBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemExpandableListviewGroupBinding
        get() = ItemExpandableListviewGroupBinding::inflate

    override fun bind() {
        val group = item.category

        binding.title.text = group.name

        // For category id 7 this looks up ic_category_7_28, and getIdentifier returns 0 when no
        // such drawable exists.
        val resourceId = context.resources.getIdentifier(
            "ic_category_" + group.id + "_28", "drawable", context.packageName
        )

        if (resourceId == 0) {
            return
        }
        binding.icon.setImageResource(resourceId)
    }

    override fun onDetach(view: View) {
        view.setOnClickListener { onCategoryClick(item) }
    }
}
