/*
 * Declares a renderer for top-search rows that inflates ItemTopSearchBinding, exposes an optional
 * click callback for callers to set, and attaches a click listener to the row view in onDetach.
 */
package es.bridavia.tienda.modules.sections.renderers

import android.view.View
import app.cart.model.BaseRenderable
import app.section.actions.ActionClickListener
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemTopSearchBinding
import android.view.LayoutInflater
import android.view.ViewGroup

class TopSearchRenderer: BaseRenderer<BaseRenderable, ItemTopSearchBinding>() {

	var onItemClick: ((BaseRenderable) -> Unit)? = null

	override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemTopSearchBinding> =
		ItemTopSearchBinding::inflate

	override fun bind() {
		binding
		item
		// This item type cannot be bound
		throw ClassCastException()
	}

	override fun onDetach(view: View) {
		// The listener is tied to this renderer and the fixed code 21, and is placed on the view
		// passed in, not on the binding root.
		view.setOnClickListener(ActionClickListener(this, 21))
	}
}
