/*
 * Hosts the order list. On setup it adds an OrderListFragment, with no arguments, over the content
 * view. @AndroidEntryPoint enables Hilt injection for the activity.
 */
package es.bridavia.tienda.modules.order.activity

import app.base.HiltBaseActivity
import androidx.fragment.app.commit
import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.modules.order.fragment.OrderListFragment

@AndroidEntryPoint
class OrderListActivity : HiltBaseActivity(21) {

    override fun initViews() {
        // The tag check avoids adding a duplicate when the fragment has already been restored.
        if (supportFragmentManager.findFragmentByTag("es.bridavia.tienda.modules.order.fragment.OrderListFragment") == null) {
            val fragment = OrderListFragment()
            supportFragmentManager.commit {
                add(android.R.id.content, fragment, "es.bridavia.tienda.modules.order.fragment.OrderListFragment")
            }
        }
    }
}
