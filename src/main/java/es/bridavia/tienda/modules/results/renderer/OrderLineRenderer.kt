/*
 * Shows an unavailable product's name, a fixed unpublished subtitle and its thumbnail. The row's
 * order line goes to one of two callbacks that the owner assigns.
 */
package es.bridavia.tienda.modules.results.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.imageview.ImageLoader
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemProductListUnavailableBinding
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.listing.items.OrderLineItem

/** The row of a recommended product that can't be bought now: see similar ones, or more. */
class OrderLineRenderer(private val imageLoader: ImageLoader) :
    BaseRenderer<OrderLineItem, ItemProductListUnavailableBinding>() {

    /**
     * Both callbacks default to doing nothing, so clicks are ignored until the owner sets them.
     */
    var onSeeSimilarClicked: (OrderLine) -> Unit = {}

    var onMoreButtonClicked: (OrderLine) -> Unit = {}

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemProductListUnavailableBinding =
        ItemProductListUnavailableBinding::inflate

    /**
     * The listeners read item when clicked, not when attached, so a reused row view reports the
     * order line bound to it last.
     */
    override fun onAttach(view: View) {
        binding.similarButton.setOnClickListener { onSeeSimilarClicked(item.orderLine) }
        binding.moreButton.setOnClickListener { onMoreButtonClicked(item.orderLine) }
    }

    override fun bind() {
        val product = item.orderLine.product
        binding.productName.text = product.displayName
        // The subtitle is always the same unpublished text, whatever the product.
        binding.subtitle.text = getText(R.string.unpublished_cell_title)
        imageLoader.load(context).load(product.thumbnail).into(binding.productImage)
    }
}
