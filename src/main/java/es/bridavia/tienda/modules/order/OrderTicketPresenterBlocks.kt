package es.bridavia.tienda.modules.order

import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

// The steps of OrderTicketPresenter's ticket download and what it does with the file, under the
// names the compiler gave them.

/** The downloaded ticket is shown (the reference to renderPDF, the presenter's showTicketPdf). */
class `OrderTicketPresenter$onViewCreated$1`(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (File) -> Unit {
    override fun invoke(file: File) = (receiver as OrderTicketPresenter).showTicketPdf(file)
}

/** The downloaded ticket is shared (the reference to shareTicket, the presenter's shareTicketPdf). */
class `OrderTicketPresenter$onDownloadTicketClicked$1`(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (File) -> Unit {
    override fun invoke(file: File) = (receiver as OrderTicketPresenter).shareTicketPdf(file)
}

class `OrderTicketPresenter$getTicketInPDF$1`(
    private val presenter: OrderTicketPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        (collector as FlowCollector<File>).showLoadingOnStart(presenter)
}

class `OrderTicketPresenter$getTicketInPDF$2`(
    private val presenter: OrderTicketPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) =
        (collector as FlowCollector<File>).hideLoadingOnCompletion(presenter, cause)
}

class `OrderTicketPresenter$getTicketInPDF$3`(
    private val onComplete: Function1<*, *>,
    continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(file: Any?) = showTicketFile(file as File, onComplete as (File) -> Unit)
}
