/*
 * Opens an order's detail screen from an order id, an OrderMini.Action and a
 * ReviewOrderLinesPresenter$Source carried as intent extras. getIntent writes these extras under
 * the same private keys that initViews reads back, so it is the way callers build a matching
 * intent. initViews requires both serializable extras before the fragment is created through
 * showFragmentOnce.
 */
package es.bridavia.tienda.modules.order.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import es.bridavia.tienda.model.order.OrderMini
import es.bridavia.tienda.modules.cart.`ReviewOrderLinesPresenter$Source`
import es.bridavia.tienda.modules.order.fragment.OrderDetailFragment
import app.injection2.InjectedActivityBase

class OrderDetailActivity : InjectedActivityBase(21) {

    override fun initViews() {
        // A missing id is not reported. It falls back to 0, unlike the two serializable extras
        // below.
        val orderId = intent.getIntExtra(KEY_ORDER_ID, 0)
        val source: `ReviewOrderLinesPresenter$Source`? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(KEY_SOURCE, `ReviewOrderLinesPresenter$Source`::class.java)
        } else {
            intent.getSerializableExtra(KEY_SOURCE) as? `ReviewOrderLinesPresenter$Source`
        }
        if (source == null) {
            onMissingExtra(KEY_SOURCE)
        }
        // The source is checked before the action is read. When both extras are missing, only the
        // source key is reported before returning.
        if (source == null) return
        val action: OrderMini.Action? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(KEY_ACTION, OrderMini.Action::class.java)
        } else {
            intent.getSerializableExtra(KEY_ACTION) as? OrderMini.Action
        }
        if (action == null) {
            onMissingExtra(KEY_ACTION)
        }
        if (action == null) return
        showFragmentOnce("es.bridavia.tienda.modules.order.fragment.OrderDetailFragment", android.R.id.content) {
            OrderDetailFragment.newInstance(action, orderId, source)
        }
    }

    companion object {
        /** The request code the screen is opened for a result with (none: 0). */
        @JvmField val REQUEST_CODE: Int = 0

        @JvmStatic
        fun getIntent(
            context: Context,
            orderId: Int,
            action: OrderMini.Action,
            source: `ReviewOrderLinesPresenter$Source`,
        ): Intent = Intent(context, OrderDetailActivity::class.java)
            .putExtra(KEY_ORDER_ID, orderId)
            .putExtra(KEY_ACTION, action)
            .putExtra(KEY_SOURCE, source)

        private const val KEY_ORDER_ID = "order_id"
        private const val KEY_SOURCE = "source"
        private const val KEY_ACTION = "action"
    }
}
