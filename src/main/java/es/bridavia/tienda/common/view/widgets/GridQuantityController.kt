package es.bridavia.tienda.common.view.widgets

import android.content.Context
import android.util.AttributeSet
import app.quantity.animation.QuantityStepperView
import es.bridavia.tienda.R

/**
 * Stepper that inflates the grid layout, view_grid_quantity_controller.
 */
class GridQuantityController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : QuantityStepperView(context, attrs, R.layout.view_grid_quantity_controller) {

    /** Applies the stepper's attributes (add button text and text appearance) from these attrs. */
    fun initAttributes(context: Context, attrs: AttributeSet?) {
        applyStyleAttributes(context, attrs)
    }
}
