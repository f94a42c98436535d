/*
 * Unpacks a Params extra holding an order and a merged cart, and hosts ProductLimitFragment in the
 * content area, passing both as arguments under the keys that fragment reads back.
 */
package es.bridavia.tienda.modules.cart.activity

import android.os.Build
import androidx.core.os.bundleOf
import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.modules.cart.fragment.ProductLimitFragment
import app.injection2.InjectedActivityBase
import java.io.Serializable

class ProductLimitActivity : InjectedActivityBase(26) {

    override fun initViews() {
        // API 33 and up uses the typed lookup, while older releases use the deprecated call with a
        // safe cast, so an extra of the wrong type also gives null.
        val params = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("extra.PARAMS", Params::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("extra.PARAMS") as? Params
        }
        if (params == null) {
            reportMissingExtra("extra.PARAMS")
            return
        }
        showFragment(ProductLimitFragment::class.java.canonicalName!!, android.R.id.content) {
            ProductLimitFragment().apply {
                arguments = bundleOf("arg.ORDER" to params.order, "arg.MERGED_CART" to params.mergedCart)
            }
        }
    }

    data class Params(
        val order: Order,
        val mergedCart: Cart
    ) : Serializable
}
