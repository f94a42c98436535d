/*
 * Opens the similar-products screen from an intent. It reads the order line, the cart-used type
 * and the event source, using the typed getSerializableExtra on API 33 and above and a safe cast
 * below that. If any of the three is missing or has the wrong type, it goes to onMissingExtra and
 * setup stops before a fragment is shown. Otherwise it passes those values, the confirmation flag
 * and an optional edition key to a new SimilarProductListFragment.
 */
package es.bridavia.tienda.modules.similars.activity

import android.os.Build
import app.base.BaseActivity
import app.base.HiltBaseActivity
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.model.cart.CartUsed
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.similars.fragment.SimilarProductListFragment

class SimilarProductListActivity : HiltBaseActivity(12) {

    override fun initViews() {
        val sdkInt = Build.VERSION.SDK_INT
        val orderLine = if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(ORDER_LINE, OrderLine::class.java)
        } else {
            intent.getSerializableExtra(ORDER_LINE) as? OrderLine
        }
        if (orderLine == null) {
            onMissingExtra(ORDER_LINE)
            return
        }
        val cartUsedType = if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(CART_USED, CartUsed::class.java)
        } else {
            intent.getSerializableExtra(CART_USED) as? CartUsed
        }
        if (cartUsedType == null) {
            onMissingExtra(CART_USED)
            return
        }
        val eventSource = if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EVENT_SOURCE, EventSource::class.java)
        } else {
            intent.getSerializableExtra(EVENT_SOURCE) as? EventSource
        }
        if (eventSource == null) {
            onMissingExtra(EVENT_SOURCE)
            return
        }
        // When the flag is absent, the confirmation button is treated as hidden.
        val isConfirmationButtonHidden = intent.getBooleanExtra(IS_CONFIRMATION_BUTTON_HIDDEN, true)
        // The edited order's key, put as an Integer that may be null; without one the fragment
        // gets -1, which it reads as "no key".
        val cartUsed = intent.getSerializableExtra(IS_CART_EDITION) as? Int ?: -1

        // A key of -1 reaches the fragment as a real Int, and the fragment's cartManagerKey maps
        // it back to null.
        showFragmentOnce(SimilarProductListFragment.TAG, android.R.id.content) {
            SimilarProductListFragment.newInstance(orderLine, cartUsedType, eventSource, isConfirmationButtonHidden, cartUsed)
        }
    }

    companion object {

        /**
         * Callers must put their extras under these exact keys; IS_CART_EDITION holds an Integer
         * key, not a boolean.
         */
        const val ORDER_LINE = "extra.ORDER_LINE"
        const val CART_USED = "extra.CART_USED"
        const val EVENT_SOURCE = "extra.EVENT_SOURCE"
        const val IS_CONFIRMATION_BUTTON_HIDDEN = "extra.IS_CONFIRMATION_BUTTON_HIDDEN"
        const val IS_CART_EDITION = "extra.IS_CART_EDITION"
    }
}
