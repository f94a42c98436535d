/*
 * Binds a highlighted product order line into a list item. It follows the same quantity-state and
 * animation flow as the grid renderer, but sends quantity clicks straight to the list fragment.
 * Each bind recreates the formatter, derives ZERO, ONE or MULTIPLE from cart membership and unit
 * count, and fills the image, price, unit price, size and name before updating the quantity
 * controller. lastState persists across binds, so entering or leaving the cart animates the name
 * and unit-price views. The animation lasts 300 ms only when the payload marker is among items.
 */
package es.bridavia.tienda.modules.sections.renderers

import app.home.HomeActionHandler
import android.animation.AnimatorSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import animation.QuantityAnimator
import com.bumptech.glide.e_2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setTextAndContentDescription
import es.bridavia.tienda.common.view.recyclerview.renderers.ImpressionRenderer
import es.bridavia.tienda.common.view.widgets.QuantityState
import es.bridavia.tienda.common.view.widgets.productquantitycontroller.animations.TextGridLayoutAnimation.StateAnimation
import es.bridavia.tienda.databinding.ItemProductHighlightedNewBinding
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.section.renderable.ProductHighlightedRenderable
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment
import app.formatting.OrderLineFormatter
import handlers.ProductHighlightedListItemHandler
import app.imageview.ImageLoader
import io.ktor.client.plugins.api.c_2

class ProductHighlightedListItemRenderer(
    val host: ImageLoader,
    actionHandler: HomeActionHandler,
) : ImpressionRenderer<ProductHighlightedRenderable, ItemProductHighlightedNewBinding>(
    ProductHighlightedListItemHandler(actionHandler, 12),
) {

    /**
     * Compared with the newly derived state on each bind, and updated only when an animation is
     * started.
     */
    var lastState: QuantityState = QuantityState.ZERO
    /**
     * Recreated at the start of every bind, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderLineFormatter: OrderLineFormatter
    /**
     * Resolved from item on each read, so it tracks whichever renderable is currently bound.
     */
    val orderLine: OrderLine
        get() = item.orderLine
    /**
     * When this is null, quantity clicks and the item click are dropped by the safe calls.
     */
    @JvmField
    var listFragment: SectionGenericListFragment? = null

    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ) -> ItemProductHighlightedNewBinding = ItemProductHighlightedNewBinding::inflate

    override fun bind() {
        orderLineFormatter = OrderLineFormatter(context, orderLine)
        // A line in the cart as a single unit gives ONE. Any line not in the cart gives ZERO,
        // whatever its count.
        val currentState = when {
            !orderLine.isInCart -> QuantityState.ZERO
            orderLine.isSingleUnit -> QuantityState.ONE
            else -> QuantityState.MULTIPLE
        }
        val hasPayload = items.contains("PRODUCT_UPDATE_PAYLOAD")
        val imageRequest = c_2(context)
        // Uses the renderable's own imageUrl, not the product thumbnail.
        imageRequest.W(item.imageUrl)
        imageRequest.X(R.color.white_cream_light)
        imageRequest.R(R.drawable.img_placeholder)
        imageRequest.V(binding.ivProduct)
        binding.tvPrice.setTextAndContentDescription(
            textFormatter.formatPrice(orderLine, 15, 18),
            textFormatter.formatPriceContentDescription(orderLine, true),
        )
        binding.tvUnitPrice.text = orderLineFormatter.formatUnitPrice()
        binding.tvSize.setTextAndContentDescription(
            orderLineFormatter.formatSize(), orderLineFormatter.formatSizeContentDescription(),
        )
        binding.tvProductName.text = orderLine.product.displayName
        // Every bind updates the controller from the current line and payload flag, then replaces
        // all three of its click callbacks.
        with(binding.productQuantityController) {
            e_2.D(tvInCart)
            e_2.D(vDivider)

            update(orderLine, currentState, hasPayload)
            setOnIncreaseQuantityClicked {
                listFragment?.onQuantityAction(orderLine, ClickAction.QUANTITY_INCREASE)
            }

            setOnDecreaseQuantityClicked {
                listFragment?.onQuantityAction(orderLine, ClickAction.QUANTITY_DECREASE)
            }

            // Removal is reported as QUANTITY_CLICK, not as a separate action.
            setOnRemoveQuantityClicked {
                listFragment?.onQuantityAction(orderLine, ClickAction.QUANTITY_CLICK)
            }
        }

        // 300 ms for a payload rebind. Otherwise zero, so the state change is applied instantly.
        val animationDuration = when (hasPayload) {
            true -> 300L
            false -> 0L
        }
        val zeroToAnyAnimator = QuantityAnimator(
            StateAnimation.ZERO_TO_ANY,
            binding.tvProductName,
            binding.llUnitPrice,
            animationDuration,
            3,
        )
        // Uses the same views as zeroToAnyAnimator. Only the direction and the last argument
        // differ: 2 here, 3 there.
        val anyToZeroAnimator = QuantityAnimator(
            StateAnimation.ANY_TO_ZERO,
            binding.tvProductName,
            binding.llUnitPrice,
            animationDuration,
            2,
        )

        // Only a change into or out of the zero state is animated.
        val animatorSet = when {
            // Example: MULTIPLE to ZERO picks anyToZeroAnimator. ZERO to ZERO gives null, and
            // lastState stays ZERO.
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

        // The chosen QuantityAnimator's listeners and animators are replayed together in a fresh
        // AnimatorSet, and then the new state is recorded.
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

    override fun onDetach(view: View) {
        // Tapping the item view opens the product detail for the line that is bound when the tap
        // happens.
        view.setOnClickListener {
            listFragment?.openProductDetail(orderLine)
        }
    }
}
