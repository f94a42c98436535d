/*
 * Binds one product order line into a grid cell and animates the cell when the line enters or
 * leaves the cart. Each bind does five things in order: it rebuilds the formatter from the current
 * line, derives a quantity state of ZERO, ONE or MULTIPLE, fills the price, unit price, size, name
 * and new-arrival badge, and hands the state to the quantity controller. The controller's
 * increase, decrease and remove clicks go through ProductGridLineHandler. lastState survives
 * between binds and is compared with the new state to pick an animation.
 */
package es.bridavia.tienda.modules.sections.renderers

import android.animation.AnimatorSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import animation.QuantityAnimator
import app.events.callbacks.ProductRenderableHandler
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setTextAndContentDescription
import es.bridavia.tienda.common.view.recyclerview.renderers.ImpressionRenderer
import es.bridavia.tienda.common.view.widgets.QuantityState
import es.bridavia.tienda.common.view.widgets.productquantitycontroller.animations.TextGridLayoutAnimation.StateAnimation
import es.bridavia.tienda.databinding.ItemProductGridBinding
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment
import app.formatting.OrderLineFormatter
import app.imageview.ImageLoader
import app.productgrid.ProductGridLineHandler
import io.ktor.client.plugins.api.c_2

open class ProductGridRenderer(
    val host: ImageLoader,
    val clickHandler: Function2<Any?, Any?, Any?>,
) :
    ImpressionRenderer<ProductGridRenderable, ItemProductGridBinding>(ProductRenderableHandler(clickHandler, 2)) {

    /**
     * State at the last animated bind. It is written only when an animation runs, so a move
     * between ONE and MULTIPLE leaves it unchanged. That is enough because only crossing the zero
     * boundary is animated.
     */
    var lastState: QuantityState = QuantityState.ZERO
    /**
     * Assigned at the start of every bind, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderLineFormatter: OrderLineFormatter
    /**
     * Read through item on each access, so it always refers to the currently bound renderable.
     */
    val orderLine: OrderLine
        get() = item.orderLine
    /**
     * While this is null, the click listener set in onDetach does nothing.
     */
    @JvmField
    var listFragment: SectionGenericListFragment? = null

    final override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ) -> ItemProductGridBinding = ItemProductGridBinding::inflate

    final override fun bind() {
        orderLineFormatter = OrderLineFormatter(context, orderLine)
        // Not being in the cart is checked first, whatever the unit count. For example, a line in
        // the cart with three units gives MULTIPLE.
        val currentState = when {
            !orderLine.isInCart -> QuantityState.ZERO
            orderLine.isSingleUnit() -> QuantityState.ONE
            else -> QuantityState.MULTIPLE
        }
        // True only when items holds the update payload marker. It feeds both the controller
        // update and the animation duration below.
        val hasPayload = items.contains("PRODUCT_UPDATE_PAYLOAD")

        with(binding) {
            val imageRequest = c_2(context)
            imageRequest.W(orderLine.product.thumbnail)
            imageRequest.X(R.color.white_cream_light)
            imageRequest.R(R.drawable.img_placeholder)
            imageRequest.V(ivProduct)
            tvPrice.setTextAndContentDescription(
                textFormatter.formatPrice(orderLine, 15, 18),
                textFormatter.formatPriceContentDescription(orderLine, true),
            )
            tvUnitPrice.text = orderLineFormatter.formatUnitPrice()
            tvSize.setTextAndContentDescription(
                orderLineFormatter.formatSize(), orderLineFormatter.formatSizeContentDescription(),
            )
            tvProductName.text = orderLine.product.displayName
            tvNewArrivalBadge.isVisible = orderLine.product.isNew == true
            productQuantityController.update(orderLine, currentState, hasPayload)

            // Each click builds a fresh ProductGridLineHandler bound to this renderer, with a
            // different integer per action (2 increase, 1 decrease, 0 remove), and invokes it with
            // the clicked value.
            productQuantityController.setOnIncreaseQuantityClicked {
                ProductGridLineHandler(this@ProductGridRenderer, 2).invoke(it)
            }

            productQuantityController.setOnDecreaseQuantityClicked {
                ProductGridLineHandler(this@ProductGridRenderer, 1).invoke(it)
            }

            productQuantityController.setOnRemoveQuantityClicked {
                ProductGridLineHandler(this@ProductGridRenderer, 0).invoke(it)
            }
        }

        // A bind without the payload still runs the chosen animation, but with zero duration, so
        // the views land directly in their end state.
        val animationDuration = when (hasPayload) {
            true -> 300L
            false -> 0L
        }
        val zeroToAnyAnimator = QuantityAnimator(
            StateAnimation.ZERO_TO_ANY,
            binding.tvProductName,
            binding.clUnitPrice,
            animationDuration,
            3,
        )
        val anyToZeroAnimator = QuantityAnimator(
            StateAnimation.ANY_TO_ZERO,
            binding.tvProductName,
            binding.clUnitPrice,
            animationDuration,
            3,
        )
        // Only a change into or out of the zero state is animated.
        val animatorSet = when {
            // Example: lastState ZERO and currentState MULTIPLE pick zeroToAnyAnimator. ONE to
            // MULTIPLE falls through to null, and nothing plays.
            lastState == QuantityState.ZERO && currentState == QuantityState.ONE ||
                lastState == QuantityState.ZERO && currentState == QuantityState.MULTIPLE -> {
                zeroToAnyAnimator
            }

            lastState == QuantityState.ONE && currentState == QuantityState.ZERO ||
                lastState == QuantityState.MULTIPLE && currentState == QuantityState.ZERO -> {
                anyToZeroAnimator
            }

            else -> null
        }

        // The chosen animator's listeners and animators are copied into a new AnimatorSet and
        // started together. This is the only place lastState changes.
        animatorSet?.let {
            AnimatorSet().apply {
                for (listener in it.listeners) {
                    addListener(listener)
                }
                playTogether(it.animators)
                start()
            }
            lastState = currentState
        }
    }

    final override fun onDetach(view: View) {
        // The listener opens the line through listFragment and passes the item's event properties.
        view.setOnClickListener {
            listFragment?.onLineClicked(orderLine, item.eventProperties)
        }
    }
}
