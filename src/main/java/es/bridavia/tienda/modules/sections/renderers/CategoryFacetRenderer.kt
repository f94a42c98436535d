/*
 * Shows one category facet as a button labelled with the model's category name, sending taps to
 * the onFacetClick callback set by the owner.
 */
package es.bridavia.tienda.modules.sections.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemCategoryFacetBinding
import app.cart.model.ModelRenderable

class CategoryFacetRenderer : BaseRenderer<ModelRenderable, ItemCategoryFacetBinding>() {

  lateinit var onFacetClick: () -> Unit

  override fun bind() {
    val facetText = item.model.category.name
    with(binding) {
      button.text = facetText
      // The same name fills the string's format argument, so visible text and spoken description
      // match.
      button.contentDescription = context.getString(R.string.accessibility_facet_category_search, facetText)
    }
  }

  override val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> ItemCategoryFacetBinding
    get() = ItemCategoryFacetBinding::inflate

  override fun onDetach(view: View) {
    // onFacetClick must be assigned before a tap, or reading the lateinit throws.
    binding.button.setOnClickListener { onFacetClick() }
  }
}
