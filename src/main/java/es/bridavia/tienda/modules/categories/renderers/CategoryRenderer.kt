/*
 * Renders an expandable category group row. bind sets the name, an icon found by the category id,
 * and the arrow angle from the expanded flag. rotate animates that arrow and hands the end of the
 * animation to CategoryRotateRunnable. Clicks call the mutable onCategoryClick callback with the
 * bound item.
 */
package es.bridavia.tienda.modules.categories.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat

import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer

import app.categories.rendering.CategoryRotateRunnable

import model.category.serializer.CategoryItem

import databinding.ItemExpandableListviewGroupBinding

class CategoryRenderer : BaseRenderer<CategoryItem, ItemExpandableListviewGroupBinding>() {

    /**
     * Defaults to a no-op until a caller assigns a handler.
     */
    @JvmField var onCategoryClick: (CategoryItem) -> Unit = { }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemExpandableListviewGroupBinding
        get() = ItemExpandableListviewGroupBinding::inflate

    override fun bind() {
        val item = item
        binding.title.text = item.name

        val resourceId = context.resources.getIdentifier(
            "ic_category_" + item.id + "_28", "drawable", context.packageName
        )
        if (resourceId != 0) {
            binding.icon.setImageResource(resourceId)
        }
        when {
            // Sets the angle directly, without animation, so a reused row shows 90 degrees when
            // expanded and 0 when collapsed.
            item.isExpanded -> binding.arrowIcon.rotation = 90f
            else -> binding.arrowIcon.rotation = 0f
        }
    }

    override fun setUpView(view: View) {
        // Nothing to set up.
    }

    fun rotate(degree: Float) {
        ViewCompat.animate(binding.arrowIcon).apply {
            rotation(degree)
            withEndAction(CategoryRotateRunnable(this@CategoryRenderer, degree))
            start()
        }
    }

    override fun onDetach(view: View) {
        view.setOnClickListener { onCategoryClick(item) }
    }
}
