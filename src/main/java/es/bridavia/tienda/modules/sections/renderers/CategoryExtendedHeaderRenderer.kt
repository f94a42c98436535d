/*
 * Fills the extended category header from a TextTripleRenderable: title and subtitle go into the
 * two text views, and the footer is handed, with a drawable resource, to an object built from
 * context.
 */
package es.bridavia.tienda.modules.sections.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import app.ui.binding.ItemCategoryExtendedHeaderBinding
import io.ktor.client.plugins.api.c_2
import app.cart.model.TextTripleRenderable

class CategoryExtendedHeaderRenderer : BaseRenderer<TextTripleRenderable, ItemCategoryExtendedHeaderBinding>() {

  override fun bind() {
    binding.tvName.text = item.title
    binding.tvDescription.text = item.subtitle
    // Category image, shown in ivImageUrl
    val imageLoader = c_2(context)
    // Only footer reaches this object; ivImageUrl is passed last, after W and X have been called.
    imageLoader.W(item.footer)
    imageLoader.X(R.drawable.bg_transparent)
    imageLoader.V(binding.ivImageUrl)
  }

  override val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> ItemCategoryExtendedHeaderBinding
    get() = ItemCategoryExtendedHeaderBinding::inflate
}
