/*
 * Fills a trending-product row from the order line of the bound TrendingProductRenderable:
 * thumbnail, price with a spoken description, details text, display name and quantity controller.
 * Each bind builds a fresh OrderLineFormatter for the current item and checks whether the update
 * carries the product-update payload before writing the views. onDetach wires the row click and
 * sends add, decrease and remove events from the quantity controller to sectionFragment. Because
 * sectionFragment is optional, those events do nothing while it is null.
 */
package es.bridavia.tienda.modules.sections.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.formatting.OrderLineFormatter
import app.section.actions.ActionClickListener
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setTextAndContentDescription
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemTrendingProductBinding
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.section.renderable.TrendingProductRenderable
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment
import io.ktor.client.plugins.api.c_2

class TrendingProductRenderer : BaseRenderer<TrendingProductRenderable, ItemTrendingProductBinding>() {

	@JvmField
	var sectionFragment: SectionGenericListFragment? = null

	/**
	 * Reading this before the first bind throws UninitializedPropertyAccessException. bind
	 * reassigns it on every call, so it tracks the current item.
	 */
	lateinit var orderLineFormatter: OrderLineFormatter

	/**
	 * Reads through to the bound item on each access, so it is only valid while an item is bound.
	 */
	val orderLine: OrderLine
		get() = item.orderLine

	override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemTrendingProductBinding> =
		ItemTrendingProductBinding::inflate

	override fun bind() {
		orderLineFormatter = OrderLineFormatter(context, orderLine)
		// True when the pending updates hold the product-update marker. That flag is handed to the
		// quantity controller below.
		val isPayload = items.contains("PRODUCT_UPDATE_PAYLOAD")
		val iconView = binding.productDetailView.iconView as ImageView
		val imageRequest = c_2(context)
		imageRequest.W(orderLine.product.thumbnail)
		imageRequest.X(R.color.white_cream_light)
		imageRequest.R(R.drawable.img_placeholder)
		imageRequest.V(iconView)

		setTextAndContentDescription(
			binding.productDetailView.priceLayout as TextView,
			formatter.formatPrice(orderLine, 13, 16),
			formatter.formatPriceDescription(orderLine, true)
		)

		val extraView = binding.productDetailView.extraView as TextView
		extraView.text = orderLineFormatter.formatDetails()
		(binding.productDetailView.secondaryView as TextView).text = orderLine.product.displayName

		binding.productQuantityController.run {
			setOrderLine(orderLine, isPayload) { }
			setOrderLine(orderLine, true) { }
		}
	}

	override fun onDetach(view: View) {
		binding.root.setOnClickListener(ActionClickListener(this, 22))
		(binding.productQuantityController.run {
			// Each callback uses a safe call, so with no fragment set, taps on the controller are
			// ignored.
			onAddProduct = { sectionFragment?.onAddProduct(it) }
			onDecreaseProduct = { sectionFragment?.onDecreaseProduct(it) }
			onRemoveProduct = { sectionFragment?.onRemoveProduct(it) }
		})
	}
}
