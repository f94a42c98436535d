/*
 * Shows an order line's quantity inside a stepper widget and keeps its text, visibility and
 * accessibility descriptions in step with a target QuantityState. Subclasses supply the views from
 * the inflated layout and an animator. The stepper's click callbacks pass the current orderLine to
 * the public handler properties. update() stores the line, moves to the new state with or without
 * animation, and refreshes the labels.
 */
package app.quantity.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.formatting.OrderLineAccessibilityFormatter
import app.formatting.OrderLineFormatter
import app.quantity.animation.QuantityStepperView
import com.bumptech.glide.e_2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setTextColorRes
import es.bridavia.tienda.common.view.widgets.QuantityState
import es.bridavia.tienda.model.orderline.OrderLine

/**
 * layoutResId is inflated into this view, and the abstract getters must return views from that
 * layout.
 */
abstract class QuantityView(
    context: Context,
    attrs: AttributeSet?,
    layoutResId: Int
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Only update() sets this, and the click lambdas read it at click time, so a click before the
     * first update throws UninitializedPropertyAccessException.
     */
    lateinit var orderLine: OrderLine
    lateinit var orderLineFormatter: OrderLineFormatter
    var onIncreaseQuantityClicked: (OrderLine) -> Unit = {}
    var onDecreaseQuantityClicked: (OrderLine) -> Unit = {}
    var onRemoveQuantityClicked: (OrderLine) -> Unit = {}
    val accessibilityFormatter = OrderLineAccessibilityFormatter(context)

    init {
        // Inflation comes first so that the subclass getters called below can find their views.
        // These abstract calls run inside this constructor, before the subclass's own property
        // initializers.
        LayoutInflater.from(context).inflate(layoutResId, this)
        readAttributes(context, attrs)

        getQuantityController().setOnIncreaseQuantityClicked {
            onIncreaseQuantityClicked(orderLine)
        }
        getQuantityController().setOnDecreaseQuantityClicked {
            onDecreaseQuantityClicked(orderLine)
        }
        getQuantityController().setOnRemoveQuantityClicked {
            onRemoveQuantityClicked(orderLine)
        }
    }

    abstract fun readAttributes(context: Context, attrs: AttributeSet?)
    abstract fun getQuantityController(): QuantityStepperView
    abstract fun getTvProductUnit(): TextView
    abstract fun getBtnAdd(): Button
    abstract fun getClTextContainer(): ConstraintLayout
    abstract fun getTextSwitcherQuantity(): TextSwitcher
    abstract fun getAnimator(): QuantityStateListener

    private fun setQuantity(animate: Boolean) {
        val quantity = orderLine.quantity
        val quantityFormatted = accessibilityFormatter.quantityFormatter.format(quantity)

        // setText plays the switcher's in and out animations, while setCurrentText swaps the text
        // at once.
        if (animate) {
            getTextSwitcherQuantity().setText(quantityFormatted)
        } else {
            getTextSwitcherQuantity().setCurrentText(quantityFormatted)
        }

        getTvProductUnit().setText(orderLineFormatter.formatProductUnit())
        getClTextContainer().contentDescription = accessibilityFormatter.productsInCartDescription(orderLine)
    }

    fun applyTextStyle(array: TypedArray) {
        // This takes the style resource at index 4 of the array, or Font_SubheadB14 when that
        // entry is missing. Index 0 below sets the quantity text's style the same way.
        val tvProductUnitStyle = array.getResourceId(4, R.style.Font_SubheadB14)
        getTvProductUnit().setTextAppearance(tvProductUnitStyle)
        getTvProductUnit().setTextColorRes(R.color.chocolat_100)

        val textSwitcherQuantityStyle = array.getResourceId(0, R.style.Font_TitleB32)

        // The factory builds the switcher's child text views, so this must run before setQuantity
        // first sets the switcher's text.
        getTextSwitcherQuantity().setFactory(TextViewFactory(this, textSwitcherQuantityStyle))
        getTextSwitcherQuantity().setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.text_in))
        getTextSwitcherQuantity().setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.text_out))
    }

    fun update(
        orderLine: OrderLine,
        toQuantityState: QuantityState,
        animate: Boolean,
    ) {
        this.orderLine = orderLine
        this.orderLineFormatter = OrderLineFormatter(context, orderLine)
        // getState() is read here, before animateToState below moves the controller, so the
        // animator receives the old state as its starting point.
        if (animate) {
            getAnimator().onQuantityChanged(
                currentState = getQuantityController().getState(),
                targetState = toQuantityState
            )
        } else {
            when (toQuantityState) {
                QuantityState.ZERO -> {
                    // INVISIBLE keeps the container's layout space. For ZERO the quantity text is
                    // also not refreshed.
                    getClTextContainer().visibility = View.INVISIBLE
                }
                QuantityState.ONE -> {
                    e_2.n0(getClTextContainer())
                }
                QuantityState.MULTIPLE -> {
                    e_2.n0(getClTextContainer())
                }
            }
        }

        // For example, a line with quantity 3 and state MULTIPLE, not animated, sets the switcher
        // to the formatted 3 at once, and then the controller jumps to MULTIPLE.
        if (toQuantityState != QuantityState.ZERO) {
            setQuantity(animate = animate)
        }

        getQuantityController().animateToState(toQuantityState, animate)

        // The descriptions are rebuilt from the new orderLine on every update. The remove label is
        // a fixed string.
        getQuantityController().setContentDescriptions(
            increase = accessibilityFormatter.addProductsDescription(orderLine, includeUnitPrice = false),
            add = accessibilityFormatter.addRecommendedDescription(orderLine),
            decrease = accessibilityFormatter.removeProductsDescription(orderLine),
            remove = accessibilityFormatter.context.getString(R.string.accessibility_remove_product_from_cart)
        )
    }
}
