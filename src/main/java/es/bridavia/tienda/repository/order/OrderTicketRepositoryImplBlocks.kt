package es.bridavia.tienda.repository.order

import es.bridavia.tienda.repository.order.downloadTicketPdf as downloadTicketPdfFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// The body of OrderTicketRepository.downloadTicketPdf's flow, under the name the compiler gave it:
// it emits the file that OrderTicketRepositoryDownloadTicketPdf.kt's flow writes.

class `OrderTicketRepositoryImpl$downloadTicketPdf$1`(
    private val repository: OrderTicketRepository,
    private val orderId: Int,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll(repository.downloadTicketPdfFlow(orderId))
}
