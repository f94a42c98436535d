/*
 * Shows a screen of invoice options with a back toolbar and three tappable rows.
 * setActionListeners binds two of the rows to InvoiceLinkClickListener with the URLs it receives
 * and binds the third to ClickDispatcher. The rows get no listeners here until it is called. When
 * an activity started through resultLauncher returns RESULT_OK, the presenter is invalidated. The
 * options scroll view is hidden whenever the reload view is shown and made visible again when it
 * is hidden.
 */
package es.bridavia.tienda.modules.profile.fragment

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.g1_2
import app.listeners.ClickDispatcher
import app.profile.HiltInvoiceFragment
import app.profile.InvoiceLinkClickListener
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.databinding.FragmentInvoiceBinding
import es.bridavia.tienda.modules.profile.InvoicePresenter
import es.bridavia.tienda.modules.profile.InvoiceView

class InvoiceFragment :
    HiltInvoiceFragment<InvoicePresenter, InvoiceView, FragmentInvoiceBinding>(),
    InvoiceView {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentInvoiceBinding =
        FragmentInvoiceBinding::inflate

    /**
     * Registered in a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. Any result code other than RESULT_OK is ignored.
     */
    val resultLauncher =
        registerForActivityResult(
            g1_2(6)
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (presenter as InvoicePresenter).invalidate()
            }
        }

    // The invoice options are hidden while the reload view is shown.
    override fun showReloadView() {
        super<HiltInvoiceFragment>.showReloadView()
        binding.nsvInvoiceOptions.visibility = View.GONE
    }

    override fun hideReloadView() {
        // Undoes showReloadView, bringing back the options it hid.
        super<HiltInvoiceFragment>.hideReloadView()
        binding.nsvInvoiceOptions.visibility = View.VISIBLE
    }

    override fun setupViews() {
        // The cast throws ClassCastException if thirdView is not a Toolbar.
        val toolbar: Toolbar = binding.layoutToolbar.thirdView as Toolbar
        setupToolbarBack(this, toolbar, R.string.all_invoice)
    }

    fun setActionListeners(invoicingDataUrl: String, myInvoicesUrl: String) {
        binding.clInvoicingData.setOnClickListener(InvoiceLinkClickListener(invoicingDataUrl, this, 0))

        binding.clMyInvoices.setOnClickListener(InvoiceLinkClickListener(myInvoicesUrl, this, 1))

        binding.clInvoiceAutomation.setOnClickListener(ClickDispatcher(this, 4))
    }
}
