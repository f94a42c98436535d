/*
 * Routes clicks on the invoice-modification screen by an action code given at construction. Code 0
 * opens the web login page in a browser with a locale built from the resolved language and then
 * logs analytics. Code 1 sends the typed invoice number to the presenter's modifyInvoice. Any
 * other code resets the layout to show the content and result views, hides progress, error and
 * submit, writes the presenter's last invoice number back into the input when a view is attached,
 * and hides the keyboard.
 */
package app.ui.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.appbar.CollapsingToolbarLayout
import es.bridavia.tienda.R
import es.bridavia.tienda.modules.invoices.ModifyInvoicePresenter
import es.bridavia.tienda.modules.invoices.ModifyInvoiceView
import es.bridavia.tienda.modules.invoices.fragment.ModifyInvoiceFragment
import analytics2.AnalyticsEvent
import es.bridavia.tienda.databinding.FragmentModifyInvoiceBinding as DocumentFormBinding
import androidx.core.content.ContextCompat

class ModifyInvoiceClickListener(
    private val fragment: ModifyInvoiceFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val locale = fragment.localeProvider.resolveLocale().language
                // The language code is uppercased to form the country part, so "es" gives es_ES.
                val country = fragment.localeProvider.resolveLocale().language.uppercase()
                val host = System.getProperty("tienda.web.invoices", "https://www.invoices.example")
                val url = "$host/pclie/web/op.htm?operation=pclie.flow.ri.login&fwk.locale=${locale}_$country"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // The analytics event follows startActivity, so it is not logged if launching
                // throws.
                fragment.requireContext().startActivity(intent)
                (fragment.presenter as ModifyInvoicePresenter).dependencies.analytics.track(AnalyticsEvent(19))
            }

            // The input text is passed without trimming or an emptiness check here.
            1 -> {
                (fragment.presenter as ModifyInvoicePresenter).modifyInvoice(
                    (fragment.binding as DocumentFormBinding).invoiceNumberInput.text.toString(),
                )
            }

            else -> {
                ((fragment.binding as DocumentFormBinding).toolbar.collapsingToolbar as CollapsingToolbarLayout).setTitle(
                    ContextCompat.getString(fragment.requireContext(), R.string.request_bill_dialog_title),
                )
                (fragment.binding as DocumentFormBinding).contentView.visibility = View.VISIBLE
                (fragment.binding as DocumentFormBinding).resultView.visibility = View.VISIBLE
                (fragment.binding as DocumentFormBinding).progressView.visibility = View.GONE
                (fragment.binding as DocumentFormBinding).errorView.visibility = View.GONE
                (fragment.binding as DocumentFormBinding).submitButton.visibility = View.GONE
                (fragment.binding as DocumentFormBinding).invoiceNumberInput.clearFocus()
                // When the presenter has no last invoice number, the input keeps whatever it
                // holds.
                val presenter = fragment.presenter as ModifyInvoicePresenter
                val lastInvoiceNumber = presenter.lastInvoiceNumber
                if (lastInvoiceNumber != null) {
                    // Restores the last invoice number on the presenter's attached view
                    val invoiceView = presenter.view as ModifyInvoiceView?
                    if (invoiceView != null) {
                        // The attached view is cast to the fragment type, so another
                        // ModifyInvoiceView implementation throws; it need not be the same
                        // instance this listener holds.
                        val viewFragment = invoiceView as ModifyInvoiceFragment
                        (viewFragment.binding as DocumentFormBinding).invoiceNumberInput.clearFocus()
                        (viewFragment.binding as DocumentFormBinding).invoiceNumberInput.setText(lastInvoiceNumber)
                    }
                }
                // Runs after focus is cleared, on every path through this branch.
                fragment.hideKeyboard()
            }
        }
    }
}
