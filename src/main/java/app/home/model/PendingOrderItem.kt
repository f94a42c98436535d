package app.home.model

import es.bridavia.tienda.model.order.OrderMini

/** An item of the pending-orders widget is one of the customer's orders in short form. */
typealias PendingOrderItem = OrderMini
