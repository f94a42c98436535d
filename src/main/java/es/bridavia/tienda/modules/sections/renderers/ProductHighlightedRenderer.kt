/*
 * Renders one highlighted product card: image, price, unit price, size, name and a quantity
 * controller whose taps go to listFragment. Each bind derives a zero, one or many state from the
 * bound order line. When that state crosses zero, bind animates the name and unit-price views:
 * over 300 ms when the bind carries the product update payload, and at once otherwise. The
 * constructor gives ImpressionRenderer a lambda that passes its argument to
 * homeActionHandler.trackImpression. orderLine reads the bound item, so bind needs an item set.
 */
package es.bridavia.tienda.modules.sections.renderers

import android.animation.AnimatorSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.e_2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setTextAndContentDescription
import es.bridavia.tienda.common.view.recyclerview.renderers.ImpressionRenderer
import es.bridavia.tienda.common.view.widgets.QuantityState
import es.bridavia.tienda.common.view.widgets.productquantitycontroller.animations.TextGridLayoutAnimation
import es.bridavia.tienda.databinding.ItemProductHighlightedBinding
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.section.renderable.ProductHighlightedRenderable
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment
import app.formatting.OrderLineFormatter
import app.home.HomeActionHandler
import app.imageview.ImageLoader
import quantityanimation.QuantityAnimator
import io.ktor.client.plugins.api.c_2
import java.util.Objects

open class ProductHighlightedRenderer(
        val imageLoader: ImageLoader,
        homeActionHandler: HomeActionHandler
) : ImpressionRenderer<ProductHighlightedRenderable, ItemProductHighlightedBinding>({ homeActionHandler.trackImpression(it) }) {

    // The state the last animation moved toward. Because it starts at ZERO, the first bind of a
    // line already in the cart plays the toggle-on animation, with zero duration on a full bind.
    var quantityState: QuantityState = QuantityState.ZERO
    lateinit var orderLineFormatter: OrderLineFormatter
    @JvmField
    var listFragment: SectionGenericListFragment? = null

    final override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemProductHighlightedBinding
        get() = ItemProductHighlightedBinding::inflate

    final override fun bind() {
        // Rebuilt on each bind so the formatter matches the current line; requireNonNull throws
        // NullPointerException when the renderer has no context.
        orderLineFormatter = OrderLineFormatter(Objects.requireNonNull(context), orderLine)

        val newQuantityState = when {
            !orderLine.hasQuantity() -> QuantityState.ZERO
            orderLine.isSingleUnit -> QuantityState.ONE
            else -> QuantityState.MULTIPLE
        }

        // ProductHighlightedListRenderer.onOrderLinesLoaded sends this payload, so true marks a
        // quantity refresh rather than a full bind.
        val hasPayload = items.contains("PRODUCT_UPDATE_PAYLOAD")

        val imageRequest = c_2(context!!)
        imageRequest.W(item.imageUrl)
        imageRequest.X(R.color.white_cream_light)
        imageRequest.R(R.drawable.img_placeholder)

        with(binding!!) {
            imageRequest.V(ivProduct)
            tvPrice.setTextAndContentDescription(
                    textFormatter.formatPrice(orderLine, 15, 18),
                    textFormatter.formatPriceDescription(orderLine, true)
            )
            tvUnitPrice.text = orderLineFormatter.formattedUnitPrice()
            tvSize.setTextAndContentDescription(
                    orderLineFormatter.formattedSize(),
                    orderLineFormatter.sizeContentDescription()
            )
            tvProductName.text = orderLine.product.displayName
            e_2.D(productQuantityController.tvInCart)
            e_2.D(productQuantityController.vDivider)
            productQuantityController.update(orderLine, newQuantityState, hasPayload)
            // The lambdas read orderLine when tapped, so they act on the item bound at that
            // moment; while listFragment is null a tap does nothing.
            productQuantityController.setOnIncreaseQuantityClicked { listFragment?.onIncreaseQuantityClicked(orderLine) }
            productQuantityController.setOnDecreaseQuantityClicked { listFragment?.onDecreaseQuantityClicked(orderLine) }
            productQuantityController.setOnRemoveQuantityClicked { listFragment?.onRemoveQuantityClicked(orderLine) }
        }

        with(binding!!) {
            val animationDuration = when (hasPayload) {
                true -> 300L
                false -> 0L
            }

            val toggleOnAnimation = QuantityAnimator(TextGridLayoutAnimation.StateAnimation.ZERO_TO_ANY, tvProductName, llUnitPrice, animationDuration, 3)
            val toggleOffAnimation = QuantityAnimator(TextGridLayoutAnimation.StateAnimation.ANY_TO_ZERO, tvProductName, llUnitPrice, animationDuration, 2)
            val animation = when {
                // Only crossings of zero pick an animation. Stored ZERO with a new state of
                // MULTIPLE gives toggle-on, while stored ONE moving to MULTIPLE gives null and
                // keeps ONE stored.
                quantityState == QuantityState.ZERO && newQuantityState == QuantityState.ONE || quantityState == QuantityState.ZERO && newQuantityState == QuantityState.MULTIPLE -> toggleOnAnimation
                quantityState == QuantityState.ONE && newQuantityState == QuantityState.ZERO || quantityState == QuantityState.MULTIPLE && newQuantityState == QuantityState.ZERO -> toggleOffAnimation
                else -> null
            }
            // The stored state only changes when a transition to or from zero is animated
            animation?.let {
                val animatorSet = AnimatorSet()
                // The animation's listeners are copied onto the set so they fire for the combined
                // run, and playTogether starts all the animators at once.
                for (listener in animation.listeners) animatorSet.addListener(listener)
                animatorSet.playTogether(animation.animators)
                animatorSet.start()
                quantityState = newQuantityState
            }
        }
    }

    final override fun onDetach(view: View) {
        // A later tap on the view calls onClick, which opens the detail of the line bound at that
        // moment.
        view.setOnClickListener { event: View? -> onClick() }
    }

    val orderLine: OrderLine
        get() = item.orderLine

    /** A tap on the card: the product's detail opens (nothing while listFragment is null). */
    fun onClick() {
        listFragment?.openProductDetail(orderLine)
    }
}
