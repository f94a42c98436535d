package es.bridavia.tienda.modules.profile.activity

import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.modules.profile.fragment.InvoiceAutomationFragment

@AndroidEntryPoint
class InvoiceAutomationActivity : BaseActivity() {

    override fun initViews() {
        showFragmentOnce(
            InvoiceAutomationFragment::class.java.name,
            android.R.id.content
        ) {
            InvoiceAutomationFragment().apply {
                // The callback is a plain property rather than a Bundle argument, so it is set
                // here on each instance this block creates.
                returnInvoiceConfiguration = { invoiceLines ->
                    navigator.profile.returnInvoiceConfiguration(context, invoiceLines)
                }
            }
        }
    }
}
