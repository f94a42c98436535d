/*
 * List variant of the quantity widget: through QuantityView it inflates
 * view_list_product_quantity_controller and hands back its child views. Each view is looked up by
 * id on every call, and `!!` throws NullPointerException if the id is missing. Its text container
 * is clTextQuantityContainer. The add-button text is read and written on the nested
 * ListQuantityController, not on this view.
 */
package es.bridavia.tienda.common.view.widgets.productquantitycontroller

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.StyleableAttrs
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.widgets.ListQuantityController
import app.quantity.view.QuantityAnimator
import quantity.QuantityTextAnimator
import app.quantity.view.QuantityView

class ListProductQuantityController @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : QuantityView(context, attrs, R.layout.view_list_product_quantity_controller) {

    override fun getTvProductUnit(): TextView  = findViewById(R.id.tvProductUnit)!!
    override fun getClTextContainer(): ConstraintLayout = findViewById(R.id.clTextQuantityContainer)!!
    override fun getTextSwitcherQuantity(): TextSwitcher = findViewById(R.id.textSwitcherQuantity)!!
    override fun getQuantityController(): ListQuantityController = findViewById(R.id.quantityController)!!
    override fun getBtnAdd(): Button = findViewById(R.id.btnAdd)!!


    /**
     * Returns a fresh animator on each call, passing 1 where the grid variant passes 0.
     */
    override fun getAnimator(): QuantityAnimator = QuantityTextAnimator(getClTextContainer(), 1)

    fun getBtnAddText(): String? {
        return getQuantityController().getBtnAddText()
    }

    fun setBtnAddText(text: String) {
        getQuantityController().setBtnAddText(text)
    }

    override fun readAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttrs.productQuantityController,
            0,
            0
        )
        getQuantityController().initAttributes(context, attrs)

        // There is no extra label here, so the shared text style is the only use of the array
        // before it is recycled.
        applyTextStyle(a)

        a.recycle()
    }
}
