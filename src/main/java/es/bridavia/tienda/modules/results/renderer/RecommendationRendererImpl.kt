package es.bridavia.tienda.modules.results.renderer

import android.view.View
import app.imageview.ImageLoader
import es.bridavia.tienda.common.view.widgets.QuantityState

/** Shows the product's picture and name; add puts a unit in the cart, a tap on the row selects it. */
class RecommendationRendererImpl(private val imageLoader: ImageLoader) : RecommendationRenderer() {

    override fun onAttach(view: View) {
        view.setOnClickListener { listener?.onRecommendationSelected(position) }
        binding.productQuantityController.onIncreaseQuantityClicked = { listener?.onAddRecommendation(it) }
        binding.btnMore.setOnClickListener { onMoreButtonClicked(item.orderLine) }
    }

    override fun bind() {
        val product = item.orderLine.product
        binding.tvProductName.text = product.displayName
        binding.productQuantityController.update(item.orderLine, QuantityState.ZERO, false)
        imageLoader.load(context).load(product.thumbnail).into(binding.ivProduct)
    }
}
