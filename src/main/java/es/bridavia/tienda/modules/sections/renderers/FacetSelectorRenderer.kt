/*
 * Renders a facet selector row that takes no data from its item and sends taps on secondButton to
 * onFacetSelected.
 */
package es.bridavia.tienda.modules.sections.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemFacetSelectorBinding
import app.cart.model.EmptyRenderable

class FacetSelectorRenderer : BaseRenderer<EmptyRenderable, ItemFacetSelectorBinding>() {

  lateinit var onFacetSelected: () -> Unit

  /**
   * EmptyRenderable carries nothing to show.
   */
  override fun bind() { /* Do nothing */
  }

  override val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> ItemFacetSelectorBinding
    get() = ItemFacetSelectorBinding::inflate

  override fun onDetach(view: View) {
    // onFacetSelected must be assigned before a tap, or reading the lateinit throws.
    binding.secondButton.setOnClickListener { onFacetSelected() }
  }
}
