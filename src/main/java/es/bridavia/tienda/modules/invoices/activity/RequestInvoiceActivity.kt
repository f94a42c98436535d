/*
 * Hosts the invoice-request screen by passing the order id from extra.ORDER_ID to a
 * RequestInvoiceFragment as arg.ORDER_ID, in the activity's content area.
 */
package es.bridavia.tienda.modules.invoices.activity

import app.base.InjectedBaseActivity
import androidx.core.os.bundleOf
import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.modules.invoices.fragment.RequestInvoiceFragment

@AndroidEntryPoint
class RequestInvoiceActivity : InjectedBaseActivity(2) {

    override fun initViews() {
        // A missing extra yields NO_VALUE (0), which is passed on to the fragment unchanged.
        val orderId = intent.getIntExtra("extra.ORDER_ID", NO_VALUE)
        // The fragment is added only when its tag is not found, since the fragment manager
        // restores it itself after recreation.
        if (supportFragmentManager.findFragmentByTag(RequestInvoiceFragment::class.java.name) == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(android.R.id.content, RequestInvoiceFragment().apply {
                arguments = bundleOf("arg.ORDER_ID" to orderId)
            }, RequestInvoiceFragment::class.java.name)
            transaction.commit()
        }
    }

    companion object {
        const val NO_VALUE = 0
    }
}
