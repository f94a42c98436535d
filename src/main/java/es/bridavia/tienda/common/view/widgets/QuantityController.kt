/*
 * Turns an add button into a quantity stepper for one product row, with callers owning the count
 * and calling setQuantityState. The constructor inflates the layout, takes the resting button
 * width and wires each child's tap to a companion handler, which runs the matching callback only
 * when no animation is running. setQuantityState either animates from the current state through
 * the lazily built QuantityAnimator or sets visibilities and widths at once, then records the new
 * state and tells the listener. applyAttributes can later resize the buttons and replace the width
 * that applyVisibility restores.
 */
package es.bridavia.tienda.common.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.quantity.animation.QuantityAnimator
import es.bridavia.tienda.R
import es.bridavia.tienda.databinding.ViewQuantityControllerBinding

/**
 * The add button that turns into a quantity stepper: NO_QUANTITY shows add; ONE_QUANTITY shows
 * remove and increase; MORE_THAN_ONE_QUANTITY shows decrease and increase. Taps during an
 * animation are dropped.
 *
 * Its users read the binding's views as content (add), secondaryView (increase), priceLayout
 * (decrease), extraView (remove) and iconView (the remove icon).
 */
class QuantityController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init, before any click listener or the animator can use it.
     */
    val binding: ViewQuantityControllerBinding

    /** Built on first use, once the views are laid out: it reads their measured widths. */
    private val animator by lazy {
        QuantityAnimator(
            this,
            binding.content as Button,
            binding.secondaryView as ImageButton,
            binding.extraView as Button,
            binding.iconView as ImageView,
            binding.priceLayout as ImageButton
        )
    }

    /**
     * These callbacks start as no-ops, so a tap before its setter has run does nothing.
     */
    private var onAddQuantity: () -> Unit = {}
    private var onDecreaseQuantity: () -> Unit = {}
    private var onRemoveQuantity: () -> Unit = {}
    /**
     * Stays null until setOnStateChange runs; state changes before that go unheard.
     */
    private var onStateChange: ((QuantityState, QuantityState, Boolean, () -> Unit) -> Unit)? = null

    /**
     * Set in init, may be overwritten by applyAttributes, and read by applyVisibility to restore
     * the increase button's width.
     */
    @get:JvmName("getButtonWidth\$app")
    internal var buttonWidth = 0
        private set
    /**
     * init does not call applyVisibility, so until the first setQuantityState the views show
     * whatever visibility the layout gives them.
     */
    private var state = QuantityState.NO_QUANTITY

    init {
        // Passing this as parent attaches the inflated views directly to this ConstraintLayout.
        binding = ViewQuantityControllerBinding.inflate(LayoutInflater.from(context), this)
        buttonWidth = resources.getDimensionPixelSize(R.dimen.design_system_oval_v2_button_large_width)
        (binding.content as View).setOnClickListener { onAddClick(this) }
        binding.secondaryView.setOnClickListener { onIncreaseClick(this) }
        binding.priceLayout.setOnClickListener { onDecreaseClick(this) }
        (binding.extraView as View).setOnClickListener { onRemoveClick(this) }
    }

    var addButtonText: String
        get() = (binding.content as Button).text.toString()
        set(value) {
            (binding.content as Button).text = value
        }

    fun setOnAddQuantity(action: () -> Unit) {
        onAddQuantity = action
    }

    fun setOnDecreaseQuantity(action: () -> Unit) {
        onDecreaseQuantity = action
    }

    fun setOnRemoveQuantity(action: () -> Unit) {
        onRemoveQuantity = action
    }

    /** Hears each change as (old state, new state, animated, the caller's follow-up action). */
    fun setOnStateChange(listener: (QuantityState, QuantityState, Boolean, () -> Unit) -> Unit) {
        onStateChange = listener
    }

    /**
     * Moves to newState, animated or not. The listener hears the change (even to the same state)
     * with addToShoppingList, which it may run once the change is shown.
     */
    fun setQuantityState(newState: QuantityState, animate: Boolean, addToShoppingList: () -> Unit) {
        // This must run before state is updated, because animateTransition picks its animation
        // from the old value in state.
        if (animate) {
            animateTransition(newState)
        } else {
            applyVisibility(newState)
        }
        val oldState = state
        state = newState
        // The listener runs after state holds newState, so it sees the controller already in the
        // new state.
        onStateChange?.invoke(oldState, newState, animate, addToShoppingList)
    }

    private fun animateTransition(newState: QuantityState) {
        // A move to the same state starts no animation. From NO_QUANTITY to MORE_THAN_ONE_QUANTITY
        // it starts two animators, fade-in and then show.
        when (state) {
            QuantityState.NO_QUANTITY -> when (newState) {
                QuantityState.ONE_QUANTITY -> animator.startAnimator(animator.showAnimator)
                QuantityState.MORE_THAN_ONE_QUANTITY -> {
                    animator.startAnimator(animator.fadeInAnimator)
                    animator.startAnimator(animator.showAnimator)
                }
                else -> Unit
            }
            QuantityState.ONE_QUANTITY -> when (newState) {
                QuantityState.NO_QUANTITY -> animator.startAnimator(animator.hideAnimator)
                QuantityState.MORE_THAN_ONE_QUANTITY -> animator.startAnimator(animator.fadeInAnimator)
                else -> Unit
            }
            QuantityState.MORE_THAN_ONE_QUANTITY -> when (newState) {
                QuantityState.ONE_QUANTITY -> animator.startAnimator(animator.fadeOutAnimator)
                QuantityState.NO_QUANTITY -> animator.startAnimator(animator.hideAnimator)
                else -> Unit
            }
        }
    }

    /**
     * The parameter shadows the field, so visibilities follow the requested state, not the stored
     * one.
     */
    private fun applyVisibility(state: QuantityState) {
        val add = binding.content as View
        val increase = binding.secondaryView
        val decrease = binding.priceLayout
        val remove = binding.extraView as View
        val removeIcon = binding.iconView
        add.visibility = if (state == QuantityState.NO_QUANTITY) View.VISIBLE else View.GONE
        increase.visibility = if (state == QuantityState.NO_QUANTITY) View.GONE else View.VISIBLE
        decrease.visibility = if (state == QuantityState.MORE_THAN_ONE_QUANTITY) View.VISIBLE else View.GONE
        remove.visibility = if (state == QuantityState.ONE_QUANTITY) View.VISIBLE else View.GONE
        // The remove icon always shares the remove button's visibility; for example, both are
        // VISIBLE only in ONE_QUANTITY.
        removeIcon.visibility = remove.visibility
        // A width an animation left behind goes back to the resting sizes.
        add.layoutParams.width = 0
        // Uses the current buttonWidth, so after applyAttributes the increase button returns to
        // the attribute's width.
        increase.layoutParams.width = buttonWidth
        add.requestLayout()
    }

    /**
     * The first call builds the lazy animator, which reads the views' measured widths, so a tap
     * before layout builds it from unmeasured views.
     */
    private fun isAnimating(): Boolean = animator.currentAnimator?.isRunning == true

    /**
     * Reads the design system's quantity controller attributes: button size and margin, and the
     * add button's text and text appearance.
     */
    fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // With no default style, only the XML attributes and the theme supply values.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.DesignSystemQuantityController, 0, 0)
        // getDimension().toInt() truncates, whereas init's getDimensionPixelSize rounds. For
        // example, a 47.6 px dimension gives 48 in init but 47 here.
        buttonWidth = typedArray.getDimension(
            R.styleable.DesignSystemQuantityController_designSystem_buttonWidth,
            resources.getDimension(R.dimen.design_system_oval_v2_button_large_width)
        ).toInt()
        val buttonHeight = typedArray.getDimension(
            R.styleable.DesignSystemQuantityController_designSystem_buttonHeight,
            resources.getDimension(R.dimen.design_system_oval_v2_button_large_height)
        ).toInt()
        val buttonMargin = typedArray.getDimension(
            R.styleable.DesignSystemQuantityController_designSystem_buttonMargin,
            resources.getDimension(R.dimen.design_system_oval_v2_button_margin)
        ).toInt()
        // Increase, decrease and remove get the same width and height; the add button gets only
        // the height.
        for (button in listOf(binding.secondaryView, binding.priceLayout, binding.extraView as View)) {
            button.layoutParams.width = buttonWidth
            button.layoutParams.height = buttonHeight
        }
        (binding.content as View).layoutParams.height = buttonHeight
        (binding.priceLayout.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = buttonMargin
        ((binding.extraView as View).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = buttonMargin
        val addButton = binding.content as Button
        addButton.setTextAppearance(
            typedArray.getResourceId(
                R.styleable.DesignSystemQuantityController_designSystem_addButtonTextAppearance,
                R.style.DesignSystemTheme_Font_Headline1M18
            )
        )
        // The text colour is fixed here and is set after the text appearance, so it overrides any
        // colour that appearance sets.
        addButton.setTextColor(context.getColor(R.color.design_system_chocolat_100))
        // Without the attribute the add button keeps its current text.
        typedArray.getString(R.styleable.DesignSystemQuantityController_designSystem_addButtonText)?.let {
            addButton.text = it
        }
        // Recycled last, because every read above needs the array.
        typedArray.recycle()
    }

    /**
     * Inside this class, QuantityState means this nested enum, not the package-level one with
     * ZERO, ONE and MULTIPLE, so callers must pass these constants.
     */
    enum class QuantityState {
        NO_QUANTITY,
        ONE_QUANTITY,
        MORE_THAN_ONE_QUANTITY
    }

    companion object {
        @JvmField
        val `$stable` = 0

        /** The add button: taps during an animation are dropped. */
        @JvmStatic
        fun onAddClick(controller: QuantityController) {
            if (!controller.isAnimating()) controller.onAddQuantity()
        }

        @JvmStatic
        fun onIncreaseClick(controller: QuantityController) {
            // Increase runs the same onAddQuantity callback as the add button; no separate
            // increase callback exists.
            if (!controller.isAnimating()) controller.onAddQuantity()
        }

        @JvmStatic
        fun onDecreaseClick(controller: QuantityController) {
            // Decrease and remove have separate callbacks, matching the two buttons that appear in
            // different states.
            if (!controller.isAnimating()) controller.onDecreaseQuantity()
        }

        @JvmStatic
        fun onRemoveClick(controller: QuantityController) {
            if (!controller.isAnimating()) controller.onRemoveQuantity()
        }
    }
}
