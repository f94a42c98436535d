/*
 * Inflates the order-ticket layout into a PdfBinding made of the LinearLayout root, a toolbar
 * binding and the PDFView. Views are checked in a nested chain, with id moved forward before each
 * check, so the failure report names the first missing one and null is returned.
 */
package es.bridavia.tienda.modules.order.fragment

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import app.ui.binding.LoginBinding
import app.ui.binding.PdfBinding
import com.pdfview.PDFView
import app.text2.ErrorReporter2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.widgets.loading.LoadingView
import kotlin.jvm.internal.FunctionReferenceImpl

private typealias OrderTicketInflater = Function3<LayoutInflater, ViewGroup?, Boolean, PdfBinding?>

internal object OrderTicketBindingInflater : OrderTicketInflater {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PdfBinding? {
    val view = inflater.inflate(R.layout.fragment_order_ticket, parent, false)
    if (attachToParent) {
      parent!!.addView(view)
    }
    // id of the view being looked up, reported when it is missing
    var id = R.id.layoutToolbar
    val toolbarView = a_2.l<android.view.View>(R.id.layoutToolbar, view)
    if (toolbarView != null) {
      // The view under layoutToolbar must itself be a Toolbar; any other type makes this cast
      // throw.
      val toolbar = toolbarView as Toolbar
      // The same Toolbar fills both view positions of the LoginBinding.
      val toolbarBinding = LoginBinding(6, toolbar, toolbar)
      id = R.id.loadingView
      // loadingView must exist but is not stored in the binding.
      if ((a_2.l<LoadingView>(R.id.loadingView, view)) != null) {
        id = R.id.pdfView
        val pdfView = a_2.l<PDFView>(R.id.pdfView, view)
        if (pdfView != null) {
          // The root has to be a LinearLayout for this cast to succeed.
          val root = view as LinearLayout
          return PdfBinding(root, toolbarBinding, pdfView)
        }
      }
    }
    ErrorReporter2.fail("Missing required view with ID: " + view.resources.getResourceName(id))
    return null
  }
}
