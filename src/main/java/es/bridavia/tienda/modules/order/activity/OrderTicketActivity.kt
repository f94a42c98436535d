/*
 * Shows an order's ticket. The integer order id from "extra.ORDER_ID" is passed to an
 * OrderTicketFragment as "arg.ORDER_ID", and the fragment is added over the content view.
 */
package es.bridavia.tienda.modules.order.activity

import app.base.HiltBaseActivity
import androidx.fragment.app.commit
import app.base.BaseActivity
import bundles.BundleBuilder
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.modules.order.fragment.OrderTicketFragment

@AndroidEntryPoint
class OrderTicketActivity : HiltBaseActivity(22) {

    override fun initViews() {
        // An absent id is not reported. It silently becomes 0 and is still passed on to the
        // fragment.
        val orderId = intent.getIntExtra(EXTRA_ORDER_ID, 0)
        if (supportFragmentManager.findFragmentByTag("es.bridavia.tienda.modules.order.fragment.OrderTicketFragment") == null) {
            val fragment = OrderTicketFragment()
            fragment.arguments = BundleBuilder.build("arg.ORDER_ID" to orderId)
            supportFragmentManager.commit {
                add(android.R.id.content, fragment, "es.bridavia.tienda.modules.order.fragment.OrderTicketFragment")
            }
        }
    }

    companion object {
        private const val EXTRA_ORDER_ID = "extra.ORDER_ID"
    }
}
