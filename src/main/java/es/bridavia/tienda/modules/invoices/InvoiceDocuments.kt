package es.bridavia.tienda.modules.invoices

import es.bridavia.tienda.model.order.Order

/** How the modify screen shows the order's document: 1 (paid, the invoice is out) locked, 0 editable. */
internal fun Order.documentType(): Int = if (isPaid) 1 else 0
