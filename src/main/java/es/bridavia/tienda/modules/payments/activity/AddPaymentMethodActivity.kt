/*
 * Hosts the add-payment-method screen. initViews reads the AddPaymentMethodFlow extra from the
 * launching intent. If the extra is missing or of another type, it passes the key to
 * failMissingExtra and stops. Otherwise it attaches an AddPaymentMethodFragment to the content
 * view, with the flow in its arguments under "arg.FLOW".
 */
package es.bridavia.tienda.modules.payments.activity

import android.os.Build
import androidx.fragment.app.commit
import bundles.BundleBuilder
import es.bridavia.tienda.model.payment.AddPaymentMethodFlow
import es.bridavia.tienda.modules.payments.fragment.AddPaymentMethodFragment
import app.injection2.InjectedActivityBase

class AddPaymentMethodActivity : InjectedActivityBase(28) {

    override fun initViews() {
        val flow = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_FLOW, AddPaymentMethodFlow::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_FLOW) as? AddPaymentMethodFlow
        }) ?: run {
            failMissingExtra(EXTRA_FLOW)
            return
        }
        // The fragment manager restores fragments after recreation, so this tag check keeps a
        // second copy from being stacked on the first.
        if (supportFragmentManager.findFragmentByTag(AddPaymentMethodFragment::class.java.name) == null) {
            supportFragmentManager.commit {
                val addPaymentMethodFragment = AddPaymentMethodFragment().apply {
                    arguments = BundleBuilder.bundleOf("arg.FLOW" to flow)
                }

                add(android.R.id.content, addPaymentMethodFragment, AddPaymentMethodFragment::class.java.name)
            }
        }
    }

    companion object {
        /** The constant the Java callers read when they name this screen (no meaning of its own). */
        const val DEFAULT_VALUE = 0

        const val EXTRA_FLOW = "extra.FLOW"
    }
}
