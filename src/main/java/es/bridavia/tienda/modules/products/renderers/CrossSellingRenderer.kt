/*
 * Renders a cross-selling product card: each bind sorts the order line into a zero, one or many
 * quantity state and fills the image, price, unit price, size and name. It then hands the line and
 * that state to the quantity controller, whose buttons forward to CrossSellingLineHandler. The
 * renderer remembers the last state it animated to. A later bind can therefore tell whether the
 * line moved into or out of the cart, and play a show or hide animation on the name and unit-price
 * views. Taps on the whole card go to orderLineEventListener, which is set from outside.
 */
package es.bridavia.tienda.modules.products.renderers

import es.bridavia.tienda.modules.sections.renderers.setOnIncreaseQuantityClicked
import es.bridavia.tienda.modules.sections.renderers.setOnDecreaseQuantityClicked
import es.bridavia.tienda.modules.sections.renderers.setOnRemoveQuantityClicked
import es.bridavia.tienda.modules.sections.renderers.hasOneUnit
import es.bridavia.tienda.modules.sections.renderers.imageUrl
import es.bridavia.tienda.modules.sections.renderers.productName
import android.animation.AnimatorSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import animations.QuantityAnimator
import app.events.callbacks.CrossSellingLineHandler
import app.events.callbacks.ProductRenderableHandler
import app.ui.binding.ItemProductCardVerticalBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setTextAndContentDescription
import es.bridavia.tienda.common.view.recyclerview.renderers.ImpressionRenderer
import es.bridavia.tienda.common.view.widgets.QuantityState
import es.bridavia.tienda.common.view.widgets.productquantitycontroller.animations.TextGridLayoutAnimation
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.order.OrderLineEventListener
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable
import app.formatting.OrderLineFormatter
import app.imageview.ImageLoader
import io.ktor.client.plugins.api.c_2

class CrossSellingRenderer(
    private val imageLoader: ImageLoader,
    private val clickListener: Function2<Any?, Any?, Any?>
) : ImpressionRenderer<ProductGridRenderable, ItemProductCardVerticalBinding>(
    ProductRenderableHandler(clickListener, 0)
) {

    /**
     * Rebuilt from the current order line on every bind, so reading it before the first bind
     * throws.
     */
    lateinit var orderLineFormatter: OrderLineFormatter
    /**
     * Receives whole-card taps; while it is null, taps do nothing.
     */
    var orderLineEventListener: OrderLineEventListener? = null
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemProductCardVerticalBinding =
        ItemProductCardVerticalBinding::inflate
    /**
     * The state the card was last animated to. It starts at ZERO, so the first bind of a line
     * already in the cart counts as a move from ZERO and plays the show animation.
     */
    private var quantityState: QuantityState = QuantityState.ZERO

    val orderLine: OrderLine
        get() = item.orderLine

    override fun bind() {
        orderLineFormatter = OrderLineFormatter(context, orderLine)
        // A line not in the cart gives ZERO, a line with exactly one unit gives ONE, and any other
        // line in the cart gives MULTIPLE.
        val newQuantityState = if (!orderLine.isInCart()) {
            QuantityState.ZERO
        } else if (orderLine.hasOneUnit()) {
            QuantityState.ONE
        } else {
            QuantityState.MULTIPLE
        }
        // True only when the bind's items carry PRODUCT_UPDATE_PAYLOAD. The same flag is passed to
        // the controller and also picks the animation speed below.
        val maintainCurrentQuantity = items.contains("PRODUCT_UPDATE_PAYLOAD")

        val imageRequest = c_2(context)
        imageRequest.W(orderLine.product.imageUrl())
        imageRequest.X(R.color.white_cream_light)
        imageRequest.R(R.drawable.img_placeholder)
        imageRequest.V(binding.ivProduct)

        binding.tvPrice.setTextAndContentDescription(
            textFormatter.formatPrice(orderLine, 13, 18),
            textFormatter.formatAccessibility(orderLine, true)
        )
        binding.tvUnitPrice.text = orderLineFormatter.formatUnitPrice()
        binding.tvSize.setTextAndContentDescription(
            orderLineFormatter.formatSize(),
            orderLineFormatter.formatSizeAccessibility()
        )
        binding.tvProductName.text = orderLine.product.productName()

        binding.productQuantityController.update(
            orderLine,
            newQuantityState,
            maintainCurrentQuantity
        )
        // Each quantity button is routed through a CrossSellingLineHandler built on this renderer;
        // decrease and remove share index 1, increase uses 0.
        binding.productQuantityController.setOnIncreaseQuantityClicked(CrossSellingLineHandler(this, 0)::invoke)

        binding.productQuantityController.setOnDecreaseQuantityClicked(CrossSellingLineHandler(this, 1)::invoke)

        binding.productQuantityController.setOnRemoveQuantityClicked(CrossSellingLineHandler(this, 1)::invoke)

        // Quantity-only updates animate; a full bind applies the change at once
        val animationSpeed = when (maintainCurrentQuantity) {
            true -> 300L
            false -> 0L
        }

        val showAnimation = QuantityAnimator(
            TextGridLayoutAnimation.StateAnimation.ZERO_TO_ANY,
            binding.tvProductName,
            binding.clUnitPrice,
            animationSpeed,
            3
        )
        val hideAnimation = QuantityAnimator(
            TextGridLayoutAnimation.StateAnimation.ANY_TO_ZERO,
            binding.tvProductName,
            binding.clUnitPrice,
            animationSpeed,
            3
        )
        // Only moves between ZERO and a non-zero state animate. For example, ZERO to ONE shows,
        // and MULTIPLE to ZERO hides. ONE to MULTIPLE, or an unchanged state, returns here and
        // leaves quantityState as it was.
        val animation = when {
            quantityState == QuantityState.ZERO && newQuantityState == QuantityState.ONE ||
                quantityState == QuantityState.ZERO && newQuantityState == QuantityState.MULTIPLE -> showAnimation
            quantityState == QuantityState.ONE && newQuantityState == QuantityState.ZERO ||
                quantityState == QuantityState.MULTIPLE && newQuantityState == QuantityState.ZERO -> hideAnimation
            else -> null
        } ?: return

        val animatorSet = AnimatorSet()
        animation.listeners.forEach { animatorSet.addListener(it) }
        animatorSet.playTogether(animation.animators)
        animatorSet.start()
        // Set only after an animation starts. Keeping ONE when the line is really MULTIPLE changes
        // nothing, because the checks above treat ONE and MULTIPLE alike.
        quantityState = newQuantityState
    }

    override fun setUpView(view: View) {
        // orderLine and item are read at tap time, so the listener reports whichever item is bound
        // when the card is tapped.
        view.setOnClickListener { orderLineEventListener?.onLineClicked(orderLine, item.eventProperties) }
    }

}
