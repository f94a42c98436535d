package es.bridavia.tienda.common.view.widgets

import android.content.Context
import android.util.AttributeSet
import app.quantity.animation.QuantityStepperView
import es.bridavia.tienda.R

/**
 * Stepper that inflates the list layout, view_list_quantity_controller.
 */
class ListQuantityController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : QuantityStepperView(context, attrs, R.layout.view_list_quantity_controller) {

    /** Applies the stepper's attributes (add button text and text appearance) from these attrs. */
    fun initAttributes(context: Context, attrs: AttributeSet?) {
        applyStyleAttributes(context, attrs)
    }
}
