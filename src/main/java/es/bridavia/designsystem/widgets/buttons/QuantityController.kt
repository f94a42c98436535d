/*
 * Builds a quantity stepper view that inflates its own layout into a ConstraintLayout and shows
 * one of three states: no quantity (add button only), one (increase plus remove button and icon)
 * or more than one (increase plus decrease). Callers drive it through setState or updateState,
 * which either animate through QuantityControllerAnimator or set visibilities directly, then
 * report old and new state to onStateChange before storing the new one. Clicks only forward to the
 * onAdd, onRemove and onDecrease callbacks and are dropped while an animation runs; the view never
 * changes its own state on click. Construction inflates first, then styles the child buttons from
 * attributes, then attaches listeners, so every findViewById finds the inflated subviews.
 */
package es.bridavia.designsystem.widgets.buttons

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import es.bridavia.designsystem.widgets.buttons.QuantityController.QuantityState.MORE_THAN_ONE_QUANTITY
import es.bridavia.designsystem.widgets.buttons.QuantityController.QuantityState.NO_QUANTITY
import es.bridavia.designsystem.widgets.buttons.QuantityController.QuantityState.ONE_QUANTITY
import shared.ui.core.extensions.common.view.hide
import shared.ui.core.extensions.common.view.show
import shared.ui.designsystem.ColorIds
import shared.ui.designsystem.DimenIds
import shared.ui.designsystem.LayoutIds
import shared.ui.designsystem.StyleIds
import shared.ui.designsystem.StyleableAttributes
import shared.ui.designsystem.ViewIds
import shared.ui.designsystem.extensions.text.applyTextAppearance
import shared.ui.designsystem.extensions.text.setTextColorRes

class QuantityController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy so the lookups run after the layout is inflated in init; the first click check or
     * animated transition creates it.
     */
    private val animator by lazy {
        QuantityControllerAnimator(
            this,
            findViewById(ViewIds.addButton),
            findViewById(ViewIds.increaseQuantityButton),
            findViewById(ViewIds.removeButton),
            findViewById(ViewIds.removeButtonIcon),
            findViewById(ViewIds.decreaseQuantityButton)
        )
    }

    /**
     * Click callbacks default to no-ops, so an unset one silently ignores the tap.
     */
    var onAddQuantity: () -> Unit = {}
    var onRemoveQuantity: () -> Unit = {}
    var onDecreaseQuantity: () -> Unit = {}
    /**
     * Receives the state before the change, because updateState invokes it before assigning the
     * new state.
     */
    var onStateChange: ((oldState: QuantityState, newState: QuantityState, animated: Boolean) -> Unit)? = null

    /**
     * Int.MIN_VALUE is only a placeholder; initAttributes overwrites both sizes during init before
     * any button is sized.
     */
    internal var buttonWidth = Int.MIN_VALUE
    private var buttonHeight = Int.MIN_VALUE
    /**
     * Starts at NO_QUANTITY and changes only through updateState.
     */
    private var state: QuantityState = NO_QUANTITY

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            LayoutIds.design_system_quantity_controller,
            this
        )
        initAttributes(context, attrs, defStyleAttr, 0)
        setClickListeners()
    }

    /**
     * Always takes the animated path of updateState.
     */
    fun setState(state: QuantityState) {
        updateState(state)
    }

    /**
     * Passing the current state again starts no animation (those pairs fall into the else
     * branches), but onStateChange still fires with old and new equal.
     */
    fun updateState(newState: QuantityState, animate: Boolean = true) {
        if (animate) {
            animateStateTransition(newState)
        } else {
            applyStateVisibility(newState)
        }
        onStateChange?.invoke(state, newState, animate)
        state = newState
    }

    /**
     * Chooses animations from the stored state to the new one, e.g. NO_QUANTITY to
     * MORE_THAN_ONE_QUANTITY starts showDecreaseAnimation and then expandAnimation.
     */
    private fun animateStateTransition(newState: QuantityState) {
        when (state) {
            NO_QUANTITY -> when (newState) {
                ONE_QUANTITY -> {
                    animator.startAnimation(animator.expandAnimation())
                }
                MORE_THAN_ONE_QUANTITY -> {
                    animator.startAnimation(animator.showDecreaseAnimation())
                    animator.startAnimation(animator.expandAnimation())
                }
                else -> Unit
            }
            ONE_QUANTITY -> when (newState) {
                NO_QUANTITY -> {
                    animator.startAnimation(animator.collapseAnimation())
                }
                MORE_THAN_ONE_QUANTITY -> {
                    animator.startAnimation(animator.showDecreaseAnimation())
                }
                else -> Unit
            }
            MORE_THAN_ONE_QUANTITY -> when (newState) {
                ONE_QUANTITY -> {
                    animator.startAnimation(animator.showRemoveAnimation())
                }
                NO_QUANTITY -> {
                    animator.startAnimation(animator.collapseAnimation())
                }
                else -> Unit
            }
        }
    }

    /**
     * Non-animated path that sets each of the five subviews' visibility at once for the target
     * state.
     */
    private fun applyStateVisibility(state: QuantityState) {
        when (state) {
            NO_QUANTITY -> {
                findViewById<AppCompatImageButton>(ViewIds.increaseQuantityButton).hide()
                findViewById<AppCompatImageButton>(ViewIds.decreaseQuantityButton).hide()
                findViewById<AppCompatButton>(ViewIds.removeButton).hide()
                findViewById<AppCompatImageView>(ViewIds.removeButtonIcon).hide()
                findViewById<AppCompatButton>(ViewIds.addButton).show()
            }
            ONE_QUANTITY -> {
                findViewById<AppCompatImageButton>(ViewIds.increaseQuantityButton).show()
                findViewById<AppCompatImageButton>(ViewIds.decreaseQuantityButton).hide()
                findViewById<AppCompatButton>(ViewIds.removeButton).show()
                findViewById<AppCompatImageView>(ViewIds.removeButtonIcon).show()
                findViewById<AppCompatButton>(ViewIds.addButton).hide()
            }
            MORE_THAN_ONE_QUANTITY -> {
                findViewById<AppCompatImageButton>(ViewIds.increaseQuantityButton).show()
                findViewById<AppCompatImageButton>(ViewIds.decreaseQuantityButton).show()
                findViewById<AppCompatButton>(ViewIds.removeButton).hide()
                findViewById<AppCompatImageView>(ViewIds.removeButtonIcon).hide()
                findViewById<AppCompatButton>(ViewIds.addButton).hide()
            }
        }
    }

    /**
     * Not stored here; it reads and writes the add button's text directly.
     */
    var addButtonText: String
        get() = findViewById<AppCompatButton>(ViewIds.addButton).text.toString()
        set(value) {
            findViewById<AppCompatButton>(ViewIds.addButton).text = value
        }

    /**
     * Each listener checks isAnimating first, so taps during a transition cannot fire a callback.
     */
    private fun setClickListeners() {
        findViewById<AppCompatImageButton>(ViewIds.increaseQuantityButton).setOnClickListener {
            if (!animator.isAnimating()) {
                onAddQuantity()
            }
        }
        findViewById<AppCompatButton>(ViewIds.addButton).setOnClickListener {
            if (!animator.isAnimating()) {
                onAddQuantity()
            }
        }
        findViewById<AppCompatImageButton>(ViewIds.decreaseQuantityButton).setOnClickListener {
            if (!animator.isAnimating()) {
                onDecreaseQuantity()
            }
        }
        findViewById<AppCompatButton>(ViewIds.removeButton).setOnClickListener {
            if (!animator.isAnimating()) {
                onRemoveQuantity()
            }
        }
    }

    /**
     * The two sizes must be read before the apply helpers run, because those helpers copy
     * buttonWidth and buttonHeight into the layout params. Dimensions are truncated by toInt, e.g.
     * 48.6 px becomes 48.
     */
    fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttributes.DesignSystemQuantityController,
            defStyleAttr, defStyleRes
        )

        buttonWidth = typedArray.getDimension(
            StyleableAttributes.DesignSystemQuantityController_designSystem_buttonWidth,
            resources.getDimension(DimenIds.design_system_oval_v2_button_large_width)
        ).toInt()

        buttonHeight = typedArray.getDimension(
            StyleableAttributes.DesignSystemQuantityController_designSystem_buttonHeight,
            resources.getDimension(DimenIds.design_system_oval_v2_button_large_height)
        ).toInt()

        // Applying styles to subviews
        applyIncreaseButtonSize()
        // These helpers read from typedArray, so they must run before recycle below.
        applyDecreaseButtonStyle(typedArray)
        applyRemoveButtonStyle(typedArray)
        applyAddButtonStyle(typedArray)

        // Returns the TypedArray to the pool; it must not be read after this line.
        typedArray.recycle()
    }

    /**
     * The increase button gets width and height only, with no margin.
     */
    private fun applyIncreaseButtonSize() {
        findViewById<AppCompatImageButton>(ViewIds.increaseQuantityButton).let {
            it.layoutParams.width = buttonWidth
            it.layoutParams.height = buttonHeight
        }
    }

    private fun applyDecreaseButtonStyle(typedArray: TypedArray) {
        findViewById<AppCompatImageButton>(ViewIds.decreaseQuantityButton).layoutParams.width = buttonWidth
        findViewById<AppCompatImageButton>(ViewIds.decreaseQuantityButton).layoutParams.height = buttonHeight
        // Decrease and remove buttons read the same margin attribute, so they share one end
        // margin.
        val buttonMarginRight = typedArray.getDimension(
            StyleableAttributes.DesignSystemQuantityController_designSystem_buttonMargin,
            resources.getDimension(DimenIds.design_system_oval_v2_button_margin)
        ).toInt()
        (findViewById<AppCompatImageButton>(ViewIds.decreaseQuantityButton).layoutParams as ViewGroup.MarginLayoutParams)
            .setMarginEnd(buttonMarginRight)
    }

    private fun applyRemoveButtonStyle(typedArray: TypedArray) {
        findViewById<AppCompatButton>(ViewIds.removeButton).layoutParams.width = buttonWidth
        findViewById<AppCompatButton>(ViewIds.removeButton).layoutParams.height = buttonHeight
        val buttonMarginRight = typedArray.getDimension(
            StyleableAttributes.DesignSystemQuantityController_designSystem_buttonMargin,
            resources.getDimension(DimenIds.design_system_oval_v2_button_margin)
        ).toInt()
        (findViewById<AppCompatButton>(ViewIds.removeButton).layoutParams as ViewGroup.MarginLayoutParams)
            .setMarginEnd(buttonMarginRight)
    }

    private fun applyAddButtonStyle(typedArray: TypedArray) {
        // Only the height is set here; the add button keeps the width from its layout. When no
        // text attribute is given, the text becomes an empty string.
        findViewById<AppCompatButton>(ViewIds.addButton).layoutParams.height = buttonHeight

        // Custom text appearance
        val addButtonTextAppearance = typedArray.getResourceId(
            StyleableAttributes.DesignSystemQuantityController_designSystem_addButtonTextAppearance,
            StyleIds.DesignSystemTheme_Font_Headline1M18
        )
        // Falls back to the Headline1M18 style when no text appearance attribute is set.
        findViewById<AppCompatButton>(ViewIds.addButton).applyTextAppearance(addButtonTextAppearance)
        // Applied after the text appearance, so this fixed colour takes precedence over any colour
        // that appearance carries.
        findViewById<AppCompatButton>(ViewIds.addButton).setTextColorRes(ColorIds.design_system_chocolat_100)

        // Custom text
        findViewById<AppCompatButton>(ViewIds.addButton).text = typedArray.getString(
            StyleableAttributes.DesignSystemQuantityController_designSystem_addButtonText
        ) ?: ""
    }

    /**
     * Drives both the animated transitions and the direct visibility mapping; adding a value
     * requires new branches in both when blocks.
     */
    enum class QuantityState {
        NO_QUANTITY,
        ONE_QUANTITY,
        MORE_THAN_ONE_QUANTITY
    }
}
