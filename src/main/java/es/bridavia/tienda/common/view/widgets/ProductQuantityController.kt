/*
 * A product quantity panel that wraps a child `QuantityController` and adds a title, a units text
 * and an animated quantity text. `setOrderLine` stores the order line and its formatter. It then
 * derives a `QuantityState` from the line, pushes that state to the child, and refreshes the
 * child's accessibility labels. The child's add, decrease and remove events are forwarded to this
 * panel's callbacks with the current order line. The companion's `updateState` maps each
 * old-to-new state pair to a text refresh and to showing or hiding a container, animated through
 * `AnimatorSetProvider` or applied at once. `setOrderLine` must run before any text update or
 * button event, because both read the lateinit order line.
 */
package es.bridavia.tienda.common.view.widgets

import android.content.Context
import android.support.v4.media.session.a_2
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.di.StyleableAttrs
import app.formatting.OrderLineAccessibilityFormatter
import app.formatting.OrderLineFormatter
import app.quantity.animation.AnimationEndCallback
import app.quantity.animation.AnimatorSetProvider
import app.quantity.animation.ProductQuantityCallback
import app.quantity.animation.ProductQuantityViewFactory
import app.quantity.animation.QuantityStateHandler
import app.text2.ErrorReporter2
import app.ui.binding.QuantityBinding
import com.bumptech.glide.e_2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setTextColorRes
import es.bridavia.tienda.common.view.widgets.QuantityController.QuantityState
import es.bridavia.tienda.model.orderline.OrderLine

class ProductQuantityController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, DEFAULT_VALUE) {

    private val orderLineFormatterHelper = OrderLineAccessibilityFormatter(context)
    /**
     * Only `setOrderLine` assigns this field and `orderLineFormatter`. `updateTexts` and the three
     * forwarded button events read them, so they throw if they run first.
     */
    private lateinit var orderLine: OrderLine
    private lateinit var orderLineFormatter: OrderLineFormatter
    /**
     * The provider is built lazily, on first use, so it reads `binding` after `init` has assigned
     * it.
     */
    private val productQuantityControllerAnimator: AnimatorSetProvider by lazy {
        AnimatorSetProvider(binding.caption, binding.root as ConstraintLayout)
    }

    /**
     * This is read once from attribute index 3 and only decides the constraint rewrites performed
     * in `init`.
     */
    private var isVisibleByDefault = true

    /**
     * Each callback defaults to a no-op. The child controller's events invoke it with the order
     * line current at that moment.
     */
    var onAddProduct: (OrderLine) -> Unit = { _ -> Unit }
    var onDecreaseProduct: (OrderLine) -> Unit = { _ -> Unit }
    var onRemoveProduct: (OrderLine) -> Unit = { _ -> Unit }

    private val binding: QuantityBinding

    init {
        // With `attachToRoot` set to false, `inflate` returns the layout's own root instead of
        // `this`. `addView` then makes that root this panel's child, and the lookups below search
        // inside it.
        val view = LayoutInflater.from(context).inflate(R.layout.view_product_quantity_controller, this, false)
        addView(view)

        fun missingView(id: Int): Nothing =
            ErrorReporter2.fail("Missing required view with ID: " + view.resources.getResourceName(id))

        val productsUnits = a_2.l<TextView>(R.id.productsUnitsTextView, view) ?: missingView(R.id.productsUnitsTextView)
        val quantityController = a_2.l<QuantityController>(R.id.quantityController, view) ?: missingView(R.id.quantityController)
        val quantitySwitcher = a_2.l<TextSwitcher>(R.id.quantityTextSwitcher, view) ?: missingView(R.id.quantityTextSwitcher)
        val quantityTitle = a_2.l<TextView>(R.id.quantityTitleTextView, view) ?: missingView(R.id.quantityTitleTextView)
        // This cast requires the layout's root to be a `ConstraintLayout`; the `ConstraintSet`
        // edits below apply to it.
        val root = view as ConstraintLayout
        val textContainer = a_2.l<ConstraintLayout>(R.id.textContainer, view) ?: missingView(R.id.textContainer)
        val textQuantityContainer = a_2.l<RelativeLayout>(R.id.textQuantityContainer, view) ?: missingView(R.id.textQuantityContainer)
        binding = QuantityBinding(root, productsUnits, quantityController, quantitySwitcher, quantityTitle, root, textContainer, textQuantityContainer)

        // Reading through the theme lets theme attribute references resolve. The indices are
        // positions in `PRODUCT_QUANTITY_CONTROLLER`, and the array stays open until the recycle
        // after the last read.
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.PRODUCT_QUANTITY_CONTROLLER, DEFAULT_VALUE, DEFAULT_VALUE)

        // The same `attrs` are handed to the child controller so it can read its own attributes.
        quantityController.applyAttributes(context, attrs)

        e_2.o0(quantityTitle, typedArray.getBoolean(2, true))
        quantityTitle.apply {
            setTextAppearance(typedArray.getResourceId(1, R.style.Font_FootnoteR12))
            setTextColorRes(R.color.smoked_70)
        }

        productsUnits.apply {
            setTextAppearance(typedArray.getResourceId(4, R.style.Font_HeadlineM18))
            setTextColorRes(R.color.chocolat_100)
        }

        val animationText = typedArray.getResourceId(0, R.style.Font_LargeB34)
        // A `TextSwitcher` needs its factory before any `setText` or `setCurrentText` call,
        // because the factory supplies the views it switches between.
        quantitySwitcher.setFactory(ProductQuantityViewFactory(this, animationText, binding))
        isVisibleByDefault = typedArray.getBoolean(3, isVisibleByDefault)

        // When the attribute is false, the text container is pinned to the top of the root,
        // spanning start to end, and the quantity controller is hung below it.
        if (!isVisibleByDefault) {
            // Place the text container above the quantity controller
            with(ConstraintSet()) {
                clone(root)
                connect(textContainer.id, ConstraintSet.TOP, root.id, ConstraintSet.TOP)
                connect(textContainer.id, ConstraintSet.START, root.id, ConstraintSet.START)
                connect(textContainer.id, ConstraintSet.END, root.id, ConstraintSet.END)
                connect(quantityController.id, ConstraintSet.TOP, textContainer.id, ConstraintSet.BOTTOM)
                // Detaching the text container from the vertical chain lets the explicit top
                // connection above take effect. `clone` first copies the current constraints, so
                // views not named here keep theirs when `applyTo` runs.
                removeFromVerticalChain(textContainer.id)
                applyTo(root)
            }
        }

        if (!isVisibleByDefault) {
            // Align the title with the quantity text inside the text container
            with(ConstraintSet()) {
                clone(textContainer)
                connect(quantityTitle.id, ConstraintSet.TOP, textContainer.id, ConstraintSet.TOP)
                connect(textQuantityContainer.id, ConstraintSet.TOP, textContainer.id, ConstraintSet.TOP)
                connect(textQuantityContainer.id, ConstraintSet.END, textContainer.id, ConstraintSet.END)
                removeFromVerticalChain(quantityTitle.id)
                // This later connection replaces the title's earlier top-to-container link, so the
                // title's top ends up aligned with the top of the quantity text container.
                connect(quantityTitle.id, ConstraintSet.TOP, textQuantityContainer.id, ConstraintSet.TOP)
                applyTo(textContainer)
                val smallMargin = context.resources.getDimension(R.dimen.margin_small).toInt()
                quantityTitle.setPadding(quantityTitle.paddingStart, smallMargin, quantityTitle.paddingEnd, quantityTitle.paddingBottom)
                val normalMargin = context.resources.getDimension(R.dimen.margin_normal).toInt()
                // The title's top padding was just set to the small margin, so the quantity
                // container also gets the small margin on top, along with the title's start and
                // end padding and the normal margin at the bottom.
                textQuantityContainer.setPadding(quantityTitle.paddingStart, quantityTitle.paddingTop, quantityTitle.paddingEnd, normalMargin)
            }
        }

        typedArray.recycle()

        // Each lambda reads `orderLine` and the callback property only when the child fires. A
        // later `setOrderLine` or a reassigned callback therefore takes effect without registering
        // again.
        quantityController.setOnAddQuantity { onAddProduct(orderLine) }
        quantityController.setOnDecreaseQuantity { onDecreaseProduct(orderLine) }
        quantityController.setOnRemoveQuantity { onRemoveProduct(orderLine) }

        // The child reports its state changes through a `QuantityStateHandler` that holds this
        // panel.
        quantityController.setOnStateChange(QuantityStateHandler(this))
    }

    /**
     * The units text comes from `orderLineFormatter`, and the quantity text from the helper's
     * quantity formatter. The animated path sets the content description before `setText` and
     * returns early, so both paths end with the same description.
     */
    fun updateTexts(animate: Boolean) {
        (binding.frame as TextView).apply { text = orderLineFormatter.formatUnits() }
        with(orderLine) {
            val quantityText = orderLineFormatterHelper.quantityFormatter.formatQuantity(quantity)
            if (animate) {
                (binding.caption as ConstraintLayout).contentDescription = orderLineFormatterHelper.productsInCartDescription(orderLine)
                (binding.label as TextSwitcher).setText(quantityText)
                return
            }
            (binding.label as TextSwitcher).setCurrentText(quantityText)
        }

        // The content description for changes shown without animation is refreshed here
        (binding.caption as ConstraintLayout).contentDescription = orderLineFormatterHelper.productsInCartDescription(orderLine)
    }

    /**
     * The state passed to the child is derived from the line. For example, a line with no quantity
     * gives `NO_QUANTITY`, a single unit gives `ONE_QUANTITY`, and anything else, such as three
     * units, gives `MORE_THAN_ONE_QUANTITY`.
     */
    fun setOrderLine(orderLine: OrderLine, animate: Boolean, addToShoppingList: () -> Unit) {
        this.orderLine = orderLine
        orderLineFormatter = OrderLineFormatter(context, orderLine)
        val state = when {
            !orderLine.hasQuantity() -> QuantityState.NO_QUANTITY
            orderLine.isSingleUnit() -> QuantityState.ONE_QUANTITY
            else -> QuantityState.MORE_THAN_ONE_QUANTITY
        }
        (binding.image as QuantityController).setQuantityState(state, animate, addToShoppingList)
        (binding.image as QuantityController).binding.run {
            (content as Button).contentDescription = orderLineFormatterHelper.addProductsDescription(orderLine, false)
            (secondaryView as ImageButton).contentDescription = orderLineFormatterHelper.addRecommendedDescription(orderLine)
            (priceLayout as ImageButton).contentDescription = orderLineFormatterHelper.removeProductsDescription(orderLine)
            (extraView as Button).contentDescription = orderLineFormatterHelper.context.getString(R.string.accessibility_remove_product_from_cart)
        }
    }
    /**
     * This property has no storage of its own; it reads and writes the child controller's
     * `addButtonText`.
     */
    var addButtonText: String
        get() = (binding.image as QuantityController).addButtonText
        set(value) {
            (binding.image as QuantityController).addButtonText = value
        }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmField
        val `$stable` = 0

        /**
         * The branches are tested in order and only the first match runs. This affects pairs that
         * two conditions could match, since earlier branches shadow later ones.
         */
        @JvmStatic
        fun updateState(
            quantityWidget: ProductQuantityController,
            oldValue: QuantityState,
            newValue: QuantityState,
            animate: Boolean,
            addToShoppingList: () -> Unit,
        ) {
            val binding = quantityWidget.binding
            when {
                // When the state does not change, only the texts are refreshed, without animation.
                oldValue == QuantityState.ONE_QUANTITY && newValue == QuantityState.ONE_QUANTITY ->
                    quantityWidget.updateTexts(false)

                oldValue == QuantityState.MORE_THAN_ONE_QUANTITY && newValue == QuantityState.MORE_THAN_ONE_QUANTITY ->
                    quantityWidget.updateTexts(false)

                // When leaving `NO_QUANTITY`, the container is either revealed through `showSet`
                // or made visible at once. In both cases the quantity text itself is replaced
                // without animation.
                oldValue == QuantityState.NO_QUANTITY && newValue == QuantityState.ONE_QUANTITY ||
                    oldValue == QuantityState.NO_QUANTITY && newValue == QuantityState.MORE_THAN_ONE_QUANTITY -> {
                    if (animate) {
                        quantityWidget.productQuantityControllerAnimator.start(quantityWidget.productQuantityControllerAnimator.showSet)
                    } else {
                        (binding.caption as ConstraintLayout).setVisibility(View.VISIBLE)
                    }
                    quantityWidget.updateTexts(false)
                }

                oldValue == QuantityState.ONE_QUANTITY && newValue == QuantityState.NO_QUANTITY -> {
                    // `addToShoppingList` is wrapped here and handed on only through the hide
                    // animation's end listener. On the non-animated path the container simply
                    // becomes invisible, and this branch leaves the texts unchanged.
                    val addToListCallback = ProductQuantityCallback(0, addToShoppingList)
                    if (animate) {
                        quantityWidget.productQuantityControllerAnimator.hideSet.addListener(AnimationEndCallback(addToListCallback))
                        quantityWidget.productQuantityControllerAnimator.start(quantityWidget.productQuantityControllerAnimator.hideSet)
                    } else {
                        (binding.caption as ConstraintLayout).setVisibility(View.INVISIBLE)
                    }
                }

                (oldValue == QuantityState.ONE_QUANTITY || oldValue == QuantityState.MORE_THAN_ONE_QUANTITY) &&
                    newValue == QuantityState.MORE_THAN_ONE_QUANTITY -> {
                    (binding.caption as ConstraintLayout).setVisibility(View.VISIBLE)
                    // `MORE_THAN_ONE_QUANTITY` to `MORE_THAN_ONE_QUANTITY` matched earlier, so
                    // this branch is reached only from `ONE_QUANTITY`. It forces the container
                    // visible before the texts change.
                    quantityWidget.updateTexts(animate)
                }

                oldValue == QuantityState.MORE_THAN_ONE_QUANTITY && newValue == QuantityState.ONE_QUANTITY ->
                    quantityWidget.updateTexts(animate)

                // `ONE_QUANTITY` to `NO_QUANTITY` matched earlier, so this branch handles
                // `MORE_THAN_ONE_QUANTITY` or `NO_QUANTITY` going to `NO_QUANTITY`. The container
                // is hidden at once even when `animate` is true.
                newValue == QuantityState.NO_QUANTITY -> {
                    quantityWidget.updateTexts(animate)
                    (binding.caption as ConstraintLayout).setVisibility(View.INVISIBLE)
                }
            }
        }
    }
}
