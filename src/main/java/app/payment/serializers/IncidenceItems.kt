package app.payment.serializers

import es.bridavia.tienda.model.order.OrderIncidenceReason
import es.bridavia.tienda.model.order.OrderStatus

/** The incidence reason row under the names the incidence screen builds it with. */
fun ItemIncidenceReason(
    // (incidenceStatus first keeps this form apart from the constructor's signature)
    incidenceStatus: OrderStatus.Incidence,
    reason: OrderIncidenceReason,
): ItemIncidenceReason = IncidenceReasonRow(reason, incidenceStatus)

private typealias IncidenceReasonRow = ItemIncidenceReason
