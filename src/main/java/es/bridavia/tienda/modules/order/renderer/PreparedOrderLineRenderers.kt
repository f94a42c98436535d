package es.bridavia.tienda.modules.order.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.imageview.ImageLoader
import app.order.renderable.PreparedOrderLineRenderable
import app.price.PriceSpanFormatter
import app.ui.binding.ItemOrderedOrderLineBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import pricing.formatPrice

/**
 * A line of a prepared order: the product with what went into the order and its price. The
 * renderers below differ in what the quantity says and in what a tap does.
 */
abstract class PreparedOrderLineBaseRenderer(
    private val imageLoader: ImageLoader,
) : BaseRenderer<PreparedOrderLineRenderable, ItemOrderedOrderLineBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemOrderedOrderLineBinding
        get() = ItemOrderedOrderLineBinding::inflate

    /** What the line's quantity reads. */
    protected abstract fun quantityText(): String

    override fun bind() {
        val line = item.preparedOrderLine
        imageLoader.load(context).load(line.product.thumbnail).placeholder(R.drawable.img_placeholder)
            .into(binding.orderLineProductDetail.iconView)
        binding.orderLineProductDetail.secondaryView.text = line.product.name
        binding.orderLineProductDetail.content.visibility = View.GONE
        binding.tvQuantity.text = quantityText()
        binding.tvTotalPrice.text = line.totalPreparedPrice.toDoubleOrNull()
            ?.let { PriceSpanFormatter(context.resources).formatPrice(it) } ?: line.totalPreparedPrice
    }

    /** A whole quantity without decimals, any other with them. */
    protected fun formatQuantity(quantity: Double): String =
        if (quantity % 1.0 == 0.0) quantity.toLong().toString() else quantity.toString()
}

/** A line prepared in full. */
class PreparedOrderLineRenderer : PreparedOrderLineBaseRenderer(ImageLoader()) {
    override fun quantityText(): String = formatQuantity(item.preparedOrderLine.preparedQuantity)
}

/** A line prepared in part: it tells how much of what was ordered went in; a tap explains why. */
class PreparedOrderLineIncompleteRenderer(
    imageLoader: ImageLoader,
    private val onClick: () -> Unit,
) : PreparedOrderLineBaseRenderer(imageLoader) {
    override fun quantityText(): String = context.getString(
        R.string.prepared_quantity_of_ordered,
        formatQuantity(item.preparedOrderLine.preparedQuantity),
        formatQuantity(item.preparedOrderLine.orderedQuantity),
    )

    override fun hookListeners(view: View) {
        view.setOnClickListener { onClick() }
    }
}

/** A line that could not be prepared; a tap explains why. */
class PreparedOrderLineUnavailableRenderer(
    imageLoader: ImageLoader,
    private val onClick: () -> Unit,
) : PreparedOrderLineBaseRenderer(imageLoader) {
    override fun quantityText(): String = context.getString(R.string.product_unavailable)

    override fun bind() {
        super.bind()
        binding.root.alpha = 0.5f
    }

    override fun hookListeners(view: View) {
        view.setOnClickListener { onClick() }
    }
}
