package es.bridavia.tienda.modules.similars.renderers

import app.formatting.OrderLineAccessibilityFormatter
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer

/** The row's price and accessibility formatter, under the name the header row reads it by. */
fun BaseRenderer<*, *>.getTextFormatter(): OrderLineAccessibilityFormatter = textFormatter
