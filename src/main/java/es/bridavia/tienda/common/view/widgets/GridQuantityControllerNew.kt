package es.bridavia.tienda.common.view.widgets

import android.content.Context
import android.util.AttributeSet
import quantity.QuantityController

// Grid variant: passes its layout resource and a zero default style to the base controller.
class GridQuantityControllerNew @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QuantityController(context, attributeSet, 2131558788, 0)
