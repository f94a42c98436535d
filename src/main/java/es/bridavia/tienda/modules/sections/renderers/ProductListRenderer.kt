/*
 * Base renderer for product rows that binds thumbnail, price, unit price, size and name from the
 * item's order line. It then hands the zero, one or many quantity state, and whether the product
 * update payload is present, to bindQuantityController, which subclasses may override. Quantity,
 * row and more-button taps go to eventListener or onMoreClick with the line, and for eventListener
 * also with the item's eventProperties. sectionFragment and fragment alias eventListener, and
 * clickHandler and onMoreClicked alias onMoreClick, so setting any one changes what its partners
 * return.
 */
package es.bridavia.tienda.modules.sections.renderers

import analytics.CompositeAnalyticsTracker
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setTextAndContentDescription
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.common.view.widgets.QuantityState
import es.bridavia.tienda.databinding.ItemProductListBinding
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.order.OrderLineEventListener
import es.bridavia.tienda.modules.section.renderable.ProductRenderable
import app.formatting.OrderLineFormatter
import app.imageview.ImageLoader
import io.ktor.client.plugins.api.c_2
import java.util.Objects

abstract class ProductListRenderer<T : ProductRenderable>(
    imageLoader: ImageLoader,
    analyticsTracker: CompositeAnalyticsTracker
) : BaseRenderer<T, ItemProductListBinding>() {

    var eventListener: OrderLineEventListener? = null
    lateinit var orderLineFormatter: OrderLineFormatter
    /**
     * A no-op by default, so the more button does nothing until a screen sets it.
     */
    var onMoreClick: (OrderLine) -> Unit = {}

    /** The list that gets the quantity taps, under the name the my-regulars screens set it by. */
    var sectionFragment: OrderLineEventListener?
        get() = eventListener
        set(value) {
            eventListener = value
        }

    /** The more button's action, under the name the my-regulars screens set it by. */
    var clickHandler: (OrderLine) -> Unit
        get() = onMoreClick
        set(value) {
            onMoreClick = value
        }

    /** The list and the more button's action, under the names the my-regulars home screen sets them by. */
    var fragment: OrderLineEventListener?
        get() = eventListener
        set(value) {
            eventListener = value
        }

    /**
     * Another alias of onMoreClick, as clickHandler is.
     */
    var onMoreClicked: (OrderLine) -> Unit
        get() = onMoreClick
        set(value) {
            onMoreClick = value
        }

    final override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemProductListBinding
        get() = ItemProductListBinding::inflate

    override fun bind() {
        // Rebuilt on each bind so the formatter matches the current line; requireNonNull throws
        // NullPointerException without a context.
        orderLineFormatter = OrderLineFormatter(Objects.requireNonNull(context), orderLine)

        // A line with no quantity is ZERO, a single unit is ONE, and anything else is MULTIPLE.
        val newQuantityState = when {
            !orderLine.hasQuantity() -> QuantityState.ZERO
            orderLine.isSingleUnit -> QuantityState.ONE
            else -> QuantityState.MULTIPLE
        }

        // True when the bind is a partial refresh carrying this payload; it reaches the controller
        // as the animate flag.
        val hasPayload = items.contains("PRODUCT_UPDATE_PAYLOAD")

        val productImage = binding!!.productImage
        val imageRequest = c_2(context!!)
        imageRequest.W(orderLine.product.thumbnail)
        imageRequest.X(R.color.white_cream_light)
        imageRequest.R(R.drawable.img_placeholder)
        imageRequest.V(productImage)

        with(binding!!) {
            price.setTextAndContentDescription(
                    textFormatter.formatPrice(orderLine, 15, 16),
                    textFormatter.formatPriceDescription(orderLine, true)
            )
            unitPrice.text = orderLineFormatter.formattedUnitPrice()
            size.setTextAndContentDescription(
                    orderLineFormatter.formattedSize(),
                    orderLineFormatter.sizeContentDescription()
            )
            productName.text = orderLine.product.displayName
        }
        bindQuantityController(orderLine, newQuantityState, hasPayload)
    }

    open fun bindQuantityController(line: OrderLine, state: QuantityState, animate: Boolean) {
        val quantityController = binding!!.quantityController
        quantityController.update(line, state, animate)
        // The listeners read the orderLine property, which is the bound item's line, not the line
        // argument. An override that passes another line therefore changes only what update shows.
        quantityController.setOnIncreaseQuantityClicked { eventListener?.onLineAdded(orderLine, item.eventProperties) }
        quantityController.setOnDecreaseQuantityClicked { eventListener?.onLineRemoved(orderLine, item.eventProperties) }
        quantityController.setOnRemoveQuantityClicked { eventListener?.onLineQuantityChanged(orderLine, item.eventProperties) }
    }

    final override fun onDetach(view: View) {
        view.setOnClickListener { onClick() }
        // The more button passes the line bound at tap time; binding must be set here, or the
        // non-null assertion throws.
        binding!!.moreButton.setOnClickListener { onMoreClick(orderLine) }
    }

    val orderLine: OrderLine
        get() = item.orderLine

    /** A tap on the row: the product's detail opens (nothing while eventListener is null). */
    fun onClick() {
        eventListener?.onLineClicked(orderLine, item.eventProperties)
    }
}
