/*
 * A quantity stepper widget: a value text between a decrease button and an increase button, plus a
 * unit caption. The constructor inflates the layout, reads the style attributes and sets up the
 * buttons. After that the caller sets `product` and the numeric fields, then calls `updateTexts`
 * to format the quantity and unit text, refresh the accessibility text and recompute which buttons
 * are enabled. Clicks go to `EditQuantityClickListener` objects that hold this controller. The
 * `onIncrementQuantity` and `onDecreaseQuantity` callbacks do nothing until a caller replaces
 * them.
 */
package es.bridavia.tienda.common.view.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.support.v4.media.session.a_2
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.di.StyleableAttrs
import errors.CoroutineErrors
import app.price.UnitPriceFormatter
import app.quantity.animation.EditQuantityClickListener
import app.quantity.animation.QuantityTextViewFactory
import app.text2.ErrorReporter2
import app.ui.binding.QuantityBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setTextColorRes
import es.bridavia.tienda.model.product.Product

class EditQuantityController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, DEFAULT_VALUE) {

    /**
     * Only `updateTexts` reads this, for its `priceType`, so it must be assigned before the first
     * `updateTexts` call or that call throws `UninitializedPropertyAccessException`.
     */
    lateinit var product: Product
    private val formatter = UnitPriceFormatter(context.resources)
    private val binding: QuantityBinding

    /**
     * Both fields hold color resource ids, not color ints, because they are read with
     * `getResourceId`. `updateButtonState` resolves them later through
     * `ContextCompat.getColorStateList`.
     */
    private val decreaseTintColor: Int
    private val disabledTintColor: Int

    @JvmField
    var onIncrementQuantity: (Double) -> Unit = { _ -> Unit }
    @JvmField
    var onDecreaseQuantity: (Double) -> Unit = { _ -> Unit }
    /**
     * The quantity, the bounds and the step are plain fields, so assigning them does not refresh
     * the view; `updateTexts` must run afterwards.
     */
    @JvmField
    var quantity = 1.0
    @JvmField
    var minQuantity: Double = 1.0
    @JvmField
    var maxQuantity: Double = 999.0
    @JvmField
    var step: Double = 1.0

    init {
        fun missingView(id: Int): Nothing =
            ErrorReporter2.fail("Missing required view with ID: " + resources.getResourceName(id))

        // Passing `this` as the root attaches the layout's children directly to this controller,
        // so the lookups below search `this`.
        LayoutInflater.from(context).inflate(R.layout.view_edit_quantity_controller, this)
        val btnDecrease = a_2.l<ImageButton>(R.id.btnDecrease, this) ?: missingView(R.id.btnDecrease)
        val btnIncrease = a_2.l<ImageButton>(R.id.btnIncrease, this) ?: missingView(R.id.btnIncrease)
        val quantitySwitcher = a_2.l<TextSwitcher>(R.id.textSwitcherQuantity, this) ?: missingView(R.id.textSwitcherQuantity)
        val productUnit = a_2.l<TextView>(R.id.tvProductUnit, this) ?: missingView(R.id.tvProductUnit)
        binding = QuantityBinding(this, btnDecrease, btnIncrease, quantitySwitcher, productUnit, 5)

        // The indices are positions in `StyleableAttrs.EDIT_QUANTITY_CONTROLLER`, and each read
        // has a fallback. The array is recycled before `init` ends, so every value needed later is
        // first copied into a field.
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, StyleableAttrs.EDIT_QUANTITY_CONTROLLER, DEFAULT_VALUE, DEFAULT_VALUE)
        val contentColorRes = obtainStyledAttributes.getResourceId(4, R.color.black_100)
        val buttonTintColor = obtainStyledAttributes.getColor(0, ContextCompat.getColor(context, R.color.smoked_70))
        val textQuantityStyle = obtainStyledAttributes.getResourceId(3, R.style.Font_TitleB32)
        val textQuantityUnitStyle = obtainStyledAttributes.getResourceId(5, R.style.Font_SubheadM14)
        decreaseTintColor = obtainStyledAttributes.getResourceId(2, R.color.smoked_70)
        disabledTintColor = obtainStyledAttributes.getResourceId(1, R.color.smoked_08)
        obtainStyledAttributes.recycle()

        quantitySwitcher.setFactory(QuantityTextViewFactory(context, textQuantityStyle, contentColorRes))
        // Until `updateTexts` runs, the switcher shows `Double.toString` of the quantity, for
        // example "1.0", rather than the formatter's output.
        quantitySwitcher.setCurrentText(quantity.toString())
        productUnit.apply {
            setTextAppearance(textQuantityUnitStyle)
            setTextColorRes(contentColorRes)
        }
        val tintColorList = ColorStateList.valueOf(buttonTintColor)

        btnIncrease.apply {
            backgroundTintList = tintColorList
            // The listener gets this controller and selector 0; the decrease button's listener
            // gets selector 1.
            setOnClickListener(EditQuantityClickListener(this@EditQuantityController, 0))
            // With the default fields (quantity 1.0, min 1.0, max 999.0), increase starts enabled
            // because 1.0 < 999.0, and decrease starts disabled because 1.0 > 1.0 is false.
            updateButtonState(context, this, quantity < maxQuantity)
        }

        btnDecrease.apply {
            backgroundTintList = tintColorList
            setOnClickListener(EditQuantityClickListener(this@EditQuantityController, 1))
            updateButtonState(context, this, quantity > minQuantity)
        }
    }

    private fun updateButtonState(context: Context, imageButton: ImageButton, buttonEnabled: Boolean) {
        imageButton.isEnabled = buttonEnabled
        // Any enabled button, increase or decrease, is tinted from attribute index 2; any disabled
        // button is tinted from index 1.
        val paintColor = if (buttonEnabled) decreaseTintColor else disabledTintColor
        ContextCompat.getColorStateList(context, paintColor)?.let { imageButton.imageTintList = it }
            ?: CoroutineErrors.failRequired("Required value was null.")
    }

    /**
     * Passing `animate` true uses `TextSwitcher.setText`, which plays the switcher's in and out
     * animations; false uses `setCurrentText`, which swaps the text at once. The enabled states
     * are then recomputed from the current fields: quantity 999.0 with max 999.0 disables
     * increase.
     */
    fun updateTexts(animate: Boolean) {
        val pricingVariant = product.priceType
        val quantityText = formatter.formatQuantity(quantity)
        val quantityUnitText = formatter.formatQuantityUnit(quantity, pricingVariant, true)
        if (animate) {
            (binding.label as TextSwitcher).setText(quantityText)
        } else {
            (binding.label as TextSwitcher).setCurrentText(quantityText)
        }

        (binding.caption as TextView).apply {
            text = quantityUnitText
        }
        (binding.image as ImageButton).apply {
            // The description is built from `step`, not from `quantity`, so it names the amount
            // that one press changes.
            contentDescription = resources.getString(R.string.accessibility_increase_one_unittype, formatter.formatQuantityUnit(step, pricingVariant, false))
        }
        (binding.frame as ImageButton).apply {
            contentDescription = resources.getString(R.string.accessibility_reduce_one_unittype, formatter.formatQuantityUnit(step, pricingVariant, false))
        }
        updateButtonState(context, binding.image as ImageButton, quantity < maxQuantity)
        updateButtonState(context, binding.frame as ImageButton, quantity > minQuantity)
    }

    /** Stops both buttons while a change is being saved. */
    fun disable() {
        isEnabled = false
        // Disabling a `ViewGroup` does not cascade to its children, so each direct child is
        // disabled here. Views nested deeper are not touched.
        for (i in 0 until childCount) getChildAt(i).isEnabled = false
    }

    fun setOnIncrementQuantity(action: (Double) -> Unit) {
        onIncrementQuantity = action
    }

    fun setOnDecreaseQuantity(action: (Double) -> Unit) {
        onDecreaseQuantity = action
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
