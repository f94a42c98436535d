/*
 * Downloads an order's ticket as PDF bytes, stores them in the app's files directory and emits the
 * resulting file.
 */
package es.bridavia.tienda.repository.order

import es.bridavia.tienda.repository.order.OrderTicketRepository as OrderTicketRepositoryImpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File
import java.io.FileOutputStream

fun OrderTicketRepositoryImpl.downloadTicketPdf(orderId: Int): Flow<File> = flow {
    val ticket =
        endpoints.getTicket(accept = "application/pdf", service.getCustomerDeviceKey(), orderId = orderId)
    val bytes = ticket.bytes()
    // Order 42 gives ticket_42.pdf, so downloading the same order again truncates and overwrites
    // the earlier file.
    val file = File(context.filesDir, "ticket_$orderId.pdf")
    // Wraps the raw stream in the app's instrumented file output stream
    val fileOutputStream = com.bumptech.glide.g_2.L(FileOutputStream(file), file)

    // The stream is closed even when the write throws, and the file is emitted only after a
    // complete write and close.
    try {
        fileOutputStream.write(bytes)
    } finally {
        fileOutputStream.close()
    }
    emit(file)
}
