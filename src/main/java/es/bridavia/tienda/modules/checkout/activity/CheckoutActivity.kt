/*
 * Opens the checkout screen from its launching intent: a missing Checkout ends in
 * failMissingExtra, and otherwise a factory given the checkout and the auto-confirm flag builds
 * the fragment shown in the content view.
 */
package es.bridavia.tienda.modules.checkout.activity

import android.os.Build
import app.injection2.InjectedActivityBase
import es.bridavia.tienda.model.delivery.Checkout
import modules.checkout.factory.CheckoutFragmentFactory

class CheckoutActivity : InjectedActivityBase(10) {

	override fun initViews() {
		val checkout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			intent.getSerializableExtra("checkout", Checkout::class.java)
		} else {
			@Suppress("DEPRECATION")
			intent.getSerializableExtra("checkout") as? Checkout
		}
		val skipToConfirm = intent.getBooleanExtra("checkout_autoconfirm", DEFAULT_VALUE)

		if (checkout == null) {
			failMissingExtra("checkout"); return
		}

		showFragmentOnce("es.bridavia.tienda.modules.checkout.fragment.CheckoutFragment", android.R.id.content, CheckoutFragmentFactory(
			checkout,
			skipToConfirm
		))
	}

	companion object {
		private const val DEFAULT_VALUE = false

		/** Read by the fragment factory so that this class is loaded with it. */
		@JvmField
		val initMarker = 0
	}

}
