package mappers

import api.bodies.MiniOrderLine
import bundles.BundleBuilder
import es.bridavia.tienda.model.orderline.OrderLine

/** The line as the order-lines endpoint takes it: the same body a cart line is sent as. */
fun OrderLine.toOrderLineBody(): MiniOrderLine = BundleBuilder.toMiniOrderLine(this)
