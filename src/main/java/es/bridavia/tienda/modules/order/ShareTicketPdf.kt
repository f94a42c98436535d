/*
 * Shares a ticket PDF from the order ticket fragment by wrapping the file in a FileProvider
 * content URI and opening a send chooser with it. Does nothing when the view or its context is
 * null.
 */
package es.bridavia.tienda.modules.order

import android.content.Intent
import androidx.core.content.FileProvider
import es.bridavia.tienda.R
import es.bridavia.tienda.modules.order.fragment.OrderTicketFragment
import java.io.File

fun OrderTicketPresenter.shareTicketPdf(file: File) {
  (view as OrderTicketFragment?)?.apply {
    context?.let { context ->
      val uri = FileProvider.getUriForFile(
          context,
          "es.bridavia.tienda.provider",
          file)

      val shareIntent = with(Intent()) {
        action = Intent.ACTION_SEND
        type = "application/pdf"
        putExtra(Intent.EXTRA_STREAM, uri)
      }
      val shareTitle = getText(R.string.ticket_download_pdf_title)
      context.let { startActivity(Intent.createChooser(shareIntent, shareTitle))}
    }
  }
}
