package es.bridavia.tienda.feature.cart.event

import es.bridavia.tienda.model.orderline.OrderLine

/** The review of order lines asks to go on with its lines (to add products to them). */
class CartEvent(val orderLines: List<OrderLine>)
