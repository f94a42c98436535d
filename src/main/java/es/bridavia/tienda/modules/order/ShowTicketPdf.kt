/*
 * Renders the ticket PDF file in the order ticket fragment's PDF view, and is skipped when no view
 * is attached.
 */
package es.bridavia.tienda.modules.order

import app.ui.binding.PdfBinding
import es.bridavia.tienda.modules.order.fragment.OrderTicketFragment
import java.io.File

fun OrderTicketPresenter.showTicketPdf(file: File) {
  (view as OrderTicketFragment?)?.apply {
    (binding as PdfBinding).pdfView.fromFile(file).show()
  }
}
