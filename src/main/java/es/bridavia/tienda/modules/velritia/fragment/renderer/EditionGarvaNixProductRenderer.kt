/*
 * Renders one product card in the edition carousel: image, price, unit price, name and a quantity
 * controller for the item's OrderLine. bind() derives a QuantityState of ZERO, ONE or MULTIPLE
 * from the line and passes it to the controller. It wires increase to onLineAdded, decrease to
 * onLineRemoved and remove to onLineQuantityChanged, each with item.eventProperties. The previous
 * state is kept in quantityState, and a QuantityAnimator runs only when the quantity crosses zero
 * in either direction. onDetach sets a click listener on the view that reports onLineClicked.
 */
package es.bridavia.tienda.modules.velritia.fragment.renderer

import android.animation.AnimatorSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import animation.QuantityAnimator
import com.bumptech.glide.e_2
import app.ui.binding.ProductCardBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setTextAndContentDescription
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.common.view.widgets.QuantityState
import es.bridavia.tienda.common.view.widgets.productquantitycontroller.animations.TextGridLayoutAnimation.StateAnimation
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.order.OrderLineEventListener
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable
import app.formatting.OrderLineFormatter
import app.imageview.ImageLoader
import io.ktor.client.plugins.api.c_2
import es.bridavia.tienda.modules.sections.renderers.tvInCart
import es.bridavia.tienda.modules.sections.renderers.vDivider

class EditionGarvaNixProductRenderer(
    imageLoader: ImageLoader,
    @JvmField internal val orderRepository: OrderLineEventListener
) : BaseRenderer<ProductGridRenderable, ProductCardBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ProductCardBinding =
        ProductCardBinding::inflate

    /**
     * Holds the state from the previous bind and is used only to compare zero against non-zero. It
     * starts at ZERO, so the first bind of a line that has a quantity takes the ZERO_TO_ANY
     * branch.
     */
    private var quantityState = QuantityState.ZERO

    /**
     * The getter reads item each time it is called, so it returns whatever item is bound at that
     * moment, including when the click lambdas run later.
     */
    val orderLine: OrderLine
        get() = item.orderLine

    override fun bind() {
        val orderLine = orderLine
        val formatter = OrderLineFormatter(context, orderLine)

        // The order of the checks matters: a line without quantity is ZERO before isSingleUnit is
        // asked. A single unit gives ONE, and anything else gives MULTIPLE.
        val state = if (!this.orderLine.hasQuantity()) {
            QuantityState.ZERO
        } else if (this.orderLine.isSingleUnit()) {
            QuantityState.ONE
        } else {
            QuantityState.MULTIPLE
        }
        // This is true when the bind's items contain the payload marker. It feeds both the
        // controller update and the length of the animation below.
        val isChanged = items.contains("PRODUCT_UPDATE_PAYLOAD")
        val imageRequest = c_2(context)
        imageRequest.W(this.orderLine.product.imageUrl())
        imageRequest.X(R.color.white_cream_light)
        imageRequest.R(R.drawable.img_placeholder)
        imageRequest.V(binding.productImage)

        // Price and its description are built as a Pair and split, so the text and the content
        // description are set together.
        val (price, priceDescription) = textFormatter.formatPrice(
            this.orderLine, 16, 14
        ) to textFormatter.formatPriceDescription(this.orderLine, true)
        binding.priceText.setTextAndContentDescription(price, priceDescription)

        binding.unitPriceText.text = formatter.formatUnitPrice()
        binding.nameText.text = this.orderLine.product.name()

        with(binding.quantityController) {
            e_2.D(tvInCart)
            e_2.D(vDivider)

            update(this@EditionGarvaNixProductRenderer.orderLine, state, isChanged)
            // These lambdas read orderLine and item when a click happens, not when bind runs.
            onIncreaseQuantityClicked = {
                orderRepository.onLineAdded(this@EditionGarvaNixProductRenderer.orderLine, item.eventProperties)
            }
            onDecreaseQuantityClicked = {
                orderRepository.onLineRemoved(this@EditionGarvaNixProductRenderer.orderLine, item.eventProperties)
            }
            onRemoveQuantityClicked = {
                orderRepository.onLineQuantityChanged(this@EditionGarvaNixProductRenderer.orderLine, item.eventProperties)
            }
        }

        // A payload bind animates over 300 ms. A full bind uses 0, so the same animator jumps
        // straight to its end state.
        val animationDuration = if (!isChanged) 0L else 300L
        // Only zero crossings animate. Going from ZERO to ONE gives ZERO_TO_ANY, and going from
        // MULTIPLE to ZERO gives ANY_TO_ZERO. Going from ONE to MULTIPLE gives null.
        val animation = when {
            quantityState == QuantityState.ZERO && state != QuantityState.ZERO -> {
                QuantityAnimator(
                    StateAnimation.ZERO_TO_ANY,
                    binding.nameText,
                    binding.unitPriceRow,
                    animationDuration,
                    3
                )
            }

            quantityState != QuantityState.ZERO && state == QuantityState.ZERO -> {
                QuantityAnimator(
                    StateAnimation.ANY_TO_ZERO,
                    binding.nameText,
                    binding.unitPriceRow,
                    animationDuration,
                    2
                )
            }

            else -> null
        }
        // With no crossing, this returns before quantityState is updated. The stored value is then
        // still zero exactly when state is, which is all the comparison above uses.
        animation ?: return
        val set = AnimatorSet()
        // The animator's listeners and animators are gathered into one AnimatorSet and started
        // together.
        animation.listeners.forEach { listener -> set.addListener(listener) }
        set.playTogether(animation.animators)
        set.start()

        quantityState = state
    }

    /**
     * The click reports onLineClicked with the line and eventProperties of whichever item is bound
     * when the tap happens.
     */
    override fun onDetach(view: View) {
        view.setOnClickListener { orderRepository.onLineClicked(orderLine, item.eventProperties) }
    }
}
