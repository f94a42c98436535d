/*
 * Reads the delivery info, the blinking products info and an optional checkout from the launching
 * intent, then hands all three to a DeliveryFragment placed in the content view. The first two
 * extras are required. If either is absent or of another type, initViews returns through
 * failMissingExtra with that key, and no fragment is added. A missing checkout is passed on as
 * null.
 */
package es.bridavia.tienda.modules.delivery.activity

import android.os.Build
import androidx.core.os.bundleOf
import app.injection2.InjectedActivityBase
import es.bridavia.tienda.model.delivery.BlinkingProductsInfo
import es.bridavia.tienda.model.delivery.Checkout
import es.bridavia.tienda.model.delivery.DeliveryInfo
import es.bridavia.tienda.modules.delivery.fragment.DeliveryFragment

class DeliveryActivity : InjectedActivityBase(23) {

    override fun initViews() {
        // On API 33 and up the typed getSerializableExtra overload is used. Older versions use the
        // untyped call with a safe cast, so a value of the wrong type gives null, the same as an
        // absent extra.
        val deliveryInfo =
            (if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("delivery_info", DeliveryInfo::class.java)
            } else {
                intent.getSerializableExtra("delivery_info") as? DeliveryInfo
            }) ?: return failMissingExtra("delivery_info")
        val blinkingProductsInfo =
            (if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("blinking_products_info", BlinkingProductsInfo::class.java)
            } else {
                intent.getSerializableExtra("blinking_products_info") as? BlinkingProductsInfo
            }) ?: return failMissingExtra("blinking_products_info")
        val checkout = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("checkout", Checkout::class.java)
        } else {
            intent.getSerializableExtra("checkout") as? Checkout
        }

        // The bundle keys here are the ones DeliveryFragment.onAttachReady reads back, so renaming
        // a key on one side breaks the other.
        showFragmentOnce("es.bridavia.tienda.modules.delivery.fragment.DeliveryFragment", android.R.id.content) {
            DeliveryFragment().apply {
                arguments = bundleOf(
                    "delivery_info" to deliveryInfo,
                    "blinking_products_info" to blinkingProductsInfo,
                    "checkout" to checkout
                )
            }
        }
    }

    companion object {
        const val NONE: Int = 0

        /** The intent flags the screen is opened with (none). */
        @JvmField val flags: Int = 0
    }
}
