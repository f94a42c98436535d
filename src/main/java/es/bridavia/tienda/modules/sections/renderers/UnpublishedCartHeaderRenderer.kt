/*
 * Renders the heading above unpublished cart products by setting its title to the
 * product-unavailable string. The bound IdentityRenderable supplies nothing the view reads, so
 * every instance looks the same.
 */
package es.bridavia.tienda.modules.sections.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import app.cart.model.IdentityRenderable
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemCartHeaderUnpublishedBinding

class UnpublishedCartHeaderRenderer : BaseRenderer<IdentityRenderable, ItemCartHeaderUnpublishedBinding>() {

	override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemCartHeaderUnpublishedBinding> =
		ItemCartHeaderUnpublishedBinding::inflate

	override fun bind() {
		binding.tvTitle.setText(R.string.product_unavailable)
	}
}
