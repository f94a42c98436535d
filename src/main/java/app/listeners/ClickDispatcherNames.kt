package app.listeners

import app.ui.misc.ZonedDateTime
import es.bridavia.tienda.model.order.Order

/** The last moment the order can be changed: the earlier cutoff ClickDispatcher (kind 28) explains. */
internal val Order.zonedDeliveryTime: ZonedDateTime get() = zonedChangesUntil
