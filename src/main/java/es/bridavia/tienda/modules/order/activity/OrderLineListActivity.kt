/*
 * Shows the lines of one order. The Order extra read under "extra.ORDER" is passed to an
 * OrderLineListFragment as its "arg.ORDER" argument, built with BundleBuilder, and the fragment is
 * added over the content view.
 */
package es.bridavia.tienda.modules.order.activity

import android.os.Build
import androidx.fragment.app.commit
import bundles.BundleBuilder
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.modules.order.fragment.OrderLineListFragment
import app.injection2.InjectedActivityBase

class OrderLineListActivity : InjectedActivityBase(22) {

    override fun initViews() {
        val order: Order? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(EXTRA_ORDER, Order::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_ORDER) as? Order
        }
        if (order == null) {
            onMissingExtra(EXTRA_ORDER)
        }
        // Without an order, nothing is added after onMissingExtra reports the key.
        if (order == null) return
        // The tag lookup stops a fragment restored after recreation from being joined by a second
        // copy.
        if (supportFragmentManager.findFragmentByTag("es.bridavia.tienda.modules.order.fragment.OrderLineListFragment") == null) {
            val fragment = OrderLineListFragment()
            fragment.arguments = BundleBuilder.build("arg.ORDER" to order)
            supportFragmentManager.commit {
                add(android.R.id.content, fragment, "es.bridavia.tienda.modules.order.fragment.OrderLineListFragment")
            }
        }
    }

    companion object {
        private const val EXTRA_ORDER = "extra.ORDER"
    }
}
