/*
 * Reads a Checkout from the launching intent and shows AddressConfirmationFragment directly in the
 * window's content view, passing the same Checkout on under the same key. If no usable Checkout
 * arrives, it passes the key to reportMissingExtra and shows nothing.
 */
package es.bridavia.tienda.modules.address.activity

import android.os.Build
import bundles.BundleBuilder
import es.bridavia.tienda.model.delivery.Checkout
import es.bridavia.tienda.modules.address.fragment.AddressConfirmationFragment
import app.injection2.InjectedActivityBase

public class AddressConfirmationActivity : InjectedActivityBase(11) {
    override fun initViews() {
        // SDK 33 and later use the typed overload. Below that, the safe cast turns an extra of any
        // other type into null, so a wrong type is handled the same way as a missing one.
        val checkout =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("checkout", Checkout::class.java)
            } else {
                intent.getSerializableExtra("checkout") as? Checkout
            }
        if (checkout == null) {
            reportMissingExtra("checkout")
            return
        }
        // If the fragment manager already holds a fragment under this tag, for example after
        // restoring state, that fragment is kept and no second copy is placed over it.
        if (supportFragmentManager.findFragmentByTag("es.bridavia.tienda.modules.address.fragment.AddressConfirmationFragment") ==
            null
        ) {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val fragment = AddressConfirmationFragment()
            fragment.arguments = BundleBuilder.bundleOf("checkout" to checkout)
            transaction.replace(
                android.R.id.content,
                fragment,
                "es.bridavia.tienda.modules.address.fragment.AddressConfirmationFragment",
            )
            transaction.commit()
        }
    }

    public companion object {
        public const val DEFAULT_FLAGS: Int = 0
    }
}
