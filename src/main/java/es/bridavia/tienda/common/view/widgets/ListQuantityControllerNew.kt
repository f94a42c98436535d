package es.bridavia.tienda.common.view.widgets

import android.content.Context
import android.util.AttributeSet
import quantity.QuantityController
import es.bridavia.tienda.R

// List variant: passes its layout resource and a zero default style to the base controller.
class ListQuantityControllerNew @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QuantityController(context, attributeSet, R.layout.design_system_list_quantity_controller_new, 0)
