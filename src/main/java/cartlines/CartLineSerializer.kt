package cartlines

import es.bridavia.tienda.model.orderline.OrderLine
import kotlinx.serialization.KSerializer

/** The serializer of a cart line (the cart's "lines"). */
val CartLineSerializer: KSerializer<OrderLine> get() = OrderLine.serializer()
