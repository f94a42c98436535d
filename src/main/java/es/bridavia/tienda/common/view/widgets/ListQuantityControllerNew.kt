package es.bridavia.tienda.common.view.widgets

import android.content.Context
import android.util.AttributeSet
import quantity.QuantityController

// List variant: passes its layout resource and a zero default style to the base controller.
class ListQuantityControllerNew @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QuantityController(context, attributeSet, 2131558790, 0)
