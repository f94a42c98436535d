/*
 * Renders a horizontal product card in a section list. Each bind sorts the order line into a zero,
 * one or many quantity state, fills the image, price, unit price and name, and updates the
 * quantity controller. The controller's buttons and the card itself call back into
 * sectionFragment. The renderer keeps the last state it animated to. When a bind moves the line
 * into or out of the cart, it animates the name and the unit-price row.
 */
package es.bridavia.tienda.modules.products.renderers

import es.bridavia.tienda.modules.sections.renderers.setOnIncreaseQuantityClicked
import es.bridavia.tienda.modules.sections.renderers.setOnDecreaseQuantityClicked
import es.bridavia.tienda.modules.sections.renderers.setOnRemoveQuantityClicked
import es.bridavia.tienda.modules.sections.renderers.hasOneUnit
import es.bridavia.tienda.modules.sections.renderers.imageUrl
import es.bridavia.tienda.modules.sections.renderers.productName
import es.bridavia.tienda.modules.sections.renderers.tvInCart
import es.bridavia.tienda.modules.sections.renderers.vDivider
import android.animation.AnimatorSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import animations.QuantityAnimator
import app.events.callbacks.ProductRenderableHandler
import com.bumptech.glide.e_2
import databinding.ItemProductCardHorizontalBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setTextAndContentDescription
import es.bridavia.tienda.common.view.recyclerview.renderers.ImpressionRenderer
import es.bridavia.tienda.common.view.widgets.QuantityState
import es.bridavia.tienda.common.view.widgets.productquantitycontroller.animations.TextGridLayoutAnimation
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment
import app.formatting.OrderLineFormatter
import app.imageview.ImageLoader
import io.ktor.client.plugins.api.c_2

/**
 * The impression handler gets a lambda that ignores both of its arguments; product taps reach
 * sectionFragment instead.
 */
class ProductCardHorizontalRenderer(
    private val imageLoader: ImageLoader,
) : ImpressionRenderer<ProductGridRenderable, ItemProductCardHorizontalBinding>(
    ProductRenderableHandler({ _, _ -> }, 0)
) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemProductCardHorizontalBinding =
        ItemProductCardHorizontalBinding::inflate
    // Used only inside the click lambdas, so a tap before it is assigned throws
    // UninitializedPropertyAccessException.
    lateinit var sectionFragment: SectionGenericListFragment
    lateinit var orderLineFormatter: OrderLineFormatter
    // The state the card was last animated to. It starts at ZERO, so the first bind of a line
    // already in the cart plays the show animation.
    private var quantityState: QuantityState = QuantityState.ZERO

    val orderLine: OrderLine
        get() = item.orderLine

    override fun bind() {

        orderLineFormatter = OrderLineFormatter(context, orderLine)
        // Not in the cart gives ZERO, exactly one unit gives ONE, and any other in-cart line gives
        // MULTIPLE.
        val newQuantityState = if (!orderLine.isInCart()) {
            QuantityState.ZERO
        } else if (orderLine.hasOneUnit()) {
            QuantityState.ONE
        } else {
            QuantityState.MULTIPLE
        }
        // True only when items carry PRODUCT_UPDATE_PAYLOAD. The flag goes to the controller's
        // update and also sets the animation speed.
        val maintainCurrentQuantity = items.contains("PRODUCT_UPDATE_PAYLOAD")


        val imageRequest = c_2(context)
        imageRequest.W(orderLine.product.imageUrl())
        imageRequest.X(R.color.white_cream_light)
        imageRequest.R(R.drawable.img_placeholder)
        imageRequest.V(binding.productImage)

        binding.priceText.setTextAndContentDescription(
            textFormatter.formatPrice(orderLine, 16, 14),
            textFormatter.formatAccessibility(orderLine, true)
        )
        binding.unitPriceText.text = orderLineFormatter.formatUnitPrice()
        binding.nameText.text = orderLine.product.productName()

        binding.quantityController.apply {

            e_2.D(tvInCart)
            e_2.D(vDivider)
            update(this@ProductCardHorizontalRenderer.orderLine, newQuantityState, maintainCurrentQuantity)
            // Increase goes to onAddCartClick, while decrease and remove both go to
            // onRemoveCartClick, each with the order line and a quantity state.
            setOnIncreaseQuantityClicked { sectionFragment.onAddCartClick(orderLine, quantityState) }
            setOnDecreaseQuantityClicked { sectionFragment.onRemoveCartClick(orderLine, quantityState) }
            setOnRemoveQuantityClicked { sectionFragment.onRemoveCartClick(orderLine, quantityState) }
        }

        // Quantity-only updates animate; a full bind applies the change at once
        val animationSpeed = when (maintainCurrentQuantity) {
            true -> 300L
            false -> 0L
        }

        val showAnimation = QuantityAnimator(
            TextGridLayoutAnimation.StateAnimation.ZERO_TO_ANY,
            binding.nameText,
            binding.unitPriceRow,
            animationSpeed,
            3
        )
        val hideAnimation = QuantityAnimator(
            TextGridLayoutAnimation.StateAnimation.ANY_TO_ZERO,
            binding.nameText,
            binding.unitPriceRow,
            animationSpeed,
            2
        )
        // Only moves across ZERO animate. ZERO to ONE or MULTIPLE shows, and ONE or MULTIPLE to
        // ZERO hides. ONE to MULTIPLE, or no change, returns here without starting any animation.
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
        // Set only after an animation starts. Keeping ONE for a line that is now MULTIPLE is
        // harmless, because the checks above treat both states alike.
        quantityState = newQuantityState
    }

    override fun setUpView(view: View) {
        // orderLine is read when the card is tapped, so the fragment receives the line bound at
        // that moment.
        view.setOnClickListener { sectionFragment.onProductCardClicked(orderLine) }
    }

}
