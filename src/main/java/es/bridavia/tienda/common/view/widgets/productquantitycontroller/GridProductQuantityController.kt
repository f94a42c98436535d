/*
 * Grid variant of the quantity widget: through QuantityView it inflates
 * view_grid_product_quantity_controller and returns the child views and the animator that
 * QuantityView asks for. Each getter looks its view up by id on every call, and `!!` throws
 * NullPointerException if the layout lacks that id. Besides the shared attribute handling, it also
 * styles an extra "in cart" label.
 */
package es.bridavia.tienda.common.view.widgets.productquantitycontroller

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.StyleableAttrs
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.ViewExtensions
import es.bridavia.tienda.common.view.widgets.GridQuantityController
import app.quantity.view.QuantityAnimator
import quantity.QuantityTextAnimator
import app.quantity.view.QuantityView

class GridProductQuantityController @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : QuantityView(context, attrs, R.layout.view_grid_product_quantity_controller) {

    override fun getTvProductUnit(): TextView  = findViewById(R.id.tvProductUnit)!!
    fun getVDivider(): View = findViewById(R.id.vDivider)!!
    override fun getTextSwitcherQuantity(): TextSwitcher = findViewById(R.id.textSwitcherQuantity)!!
    override fun getClTextContainer(): ConstraintLayout = findViewById(R.id.clTextContainer)!!
    override fun getBtnAdd(): Button = findViewById(R.id.btnAdd)!!
    override fun getQuantityController(): GridQuantityController = findViewById(R.id.quantityController)!!
    /**
     * Builds a new animator over the text container on each call, passing 0 where the list variant
     * passes 1.
     */
    override fun getAnimator(): QuantityAnimator = QuantityTextAnimator(getClTextContainer(), 0)
    fun getTvInCart(): TextView  = findViewById(R.id.tvInCart)!!

    override fun readAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttrs.productQuantityController,
            0,
            0
        )
        getQuantityController().initAttributes(context, attrs)

        // Text appearance of the "in cart" label
        val resourceId = a.getResourceId(1, R.style.Font_FootnoteR12)
        getTvInCart().setTextAppearance(resourceId)
        // Runs after setTextAppearance, which would otherwise replace the colour with any
        // textColor in that style.
        ViewExtensions.setTextColorRes(getTvInCart(), R.color.smoked_70)

        applyTextStyle(a)

        // Recycled only after applyTextStyle, the last reader of the array, since a recycled array
        // must not be read.
        a.recycle()
    }


}
