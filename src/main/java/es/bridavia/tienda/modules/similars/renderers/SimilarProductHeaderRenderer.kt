/*
 * Renders the header row of a similar-products list from a SimilarProductItem. The inflater lambda
 * builds the binding from the item layout, and bind() fills it from the item's order line.
 * Building the binding checks each looked-up view for null. On the first missing one it reports
 * that id through Failures.fail and yields null instead of a binding. bind() takes the image and
 * name from the order line's product. It joins a quantity string and a price span into one size
 * line, with a matching spoken description.
 */
package es.bridavia.tienda.modules.similars.renderers

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ItemSimilarProductHeaderBinding
import errors.Failures
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setTextAndContentDescription
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.model.orderline.OrderLineCalculator
import io.ktor.client.plugins.api.c_2
import app.formatting.OrderLineFormatter
import app.price.PriceSpanFormatter
import similar.SimilarProductItem

class SimilarProductHeaderRenderer : BaseRenderer<SimilarProductItem, ItemSimilarProductHeaderBinding>() {

    /**
     * The view is inflated with attachToRoot false and added by hand only when attach is true, so
     * the same lambda serves both attached and detached inflation.
     */
    override val bindingInflater = { inflater: LayoutInflater, parent: ViewGroup, attach: Boolean ->
        val view = inflater.inflate(R.layout.item_similar_product_header, parent, false)
        if (attach) {
            parent.addView(view)
        }
        val ivProduct = a_2.l(R.id.ivProduct, view) as ImageView?
        val tvHeaderTitle = a_2.l(R.id.tvHeaderTitle, view) as TextView?
        val tvProductName = a_2.l(R.id.tvProductName, view) as TextView?
        val tvSize = a_2.l(R.id.tvSize, view) as TextView?
        if (ivProduct != null && tvHeaderTitle != null && tvProductName != null && tvSize != null) {
            ItemSimilarProductHeaderBinding(view as ConstraintLayout, ivProduct, tvProductName, tvSize)
        } else {
            // The order of the checks decides which id is reported when several views are absent:
            // if tvProductName and tvSize are both null, only tvProductName is named.
            val missingId = when {
                ivProduct == null -> R.id.ivProduct
                tvHeaderTitle == null -> R.id.tvHeaderTitle
                tvProductName == null -> R.id.tvProductName
                else -> R.id.tvSize
            }
            Failures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            null
        }
    }

    override fun bind() {
        with(item) {
            val imageLoader = c_2(context)
            imageLoader.W(orderLine.product.imageUrl)
            imageLoader.X(R.color.white_cream_light)
            imageLoader.R(R.drawable.img_placeholder)
            imageLoader.V(binding.ivProduct)
            binding.tvProductName.text = orderLine.product.displayName
            val orderLineFormatter = OrderLineFormatter(context, orderLine)
            val quantityText = orderLineFormatter.formatQuantity()
            val quantityContentDescriptionText = orderLineFormatter.formatQuantityContentDescription()
            // The visible text and the content description are built in parallel, each as
            // "quantity  |  price part", so screen readers hear the quantity and price-drop
            // descriptions rather than the price spans. A null unitSize falls back to 1.0 before
            // it is formatted with the pricing variant.
            binding.tvSize.setTextAndContentDescription(
                    "$quantityText  |  " + PriceSpanFormatter.formatPriceSpans(
                        getTextFormatter().priceFormatter,
                        OrderLineCalculator.getTotalPrice(orderLine),
                        null,
                        getTextFormatter().quantityFormatter.format(
                            orderLine.priceInstructions.unitSize ?: 1.0, orderLine.pricingVariant),
                        2),
                    "$quantityContentDescriptionText  |  " + getTextFormatter().priceDropDescription(orderLine, false)
            )
        }
    }
}
