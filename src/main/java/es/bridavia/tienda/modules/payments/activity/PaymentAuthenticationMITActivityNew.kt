/*
 * Reads the CheckoutMITInput from the launching intent and adds
 * PaymentAuthenticationMITFragmentNew over the content area with it, unless the fragment is
 * already there.
 */
package es.bridavia.tienda.modules.payments.activity

import android.os.Build
import androidx.fragment.app.commit
import bundles.BundleBuilder
import es.bridavia.tienda.modules.payments.CheckoutMITInput
import es.bridavia.tienda.modules.payments.fragment.PaymentAuthenticationMITFragmentNew
import payments.PaymentActivityBase

/**
 * Hosts PaymentAuthenticationMITFragmentNew for the checkout input that
 * PaymentAuthenticationResultContract (any mode but 0) passes as extra.INPUT.
 */
class PaymentAuthenticationMITActivityNew : PaymentActivityBase(5) {

    override fun initViews() {
        // Android 13 and later use the typed getSerializableExtra; older versions cast safely, so
        // a wrong type counts as missing.
        val input = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_INPUT, CheckoutMITInput::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_INPUT) as? CheckoutMITInput
        }) ?: run {
            // Without an input, failMissingExtra gets the key and no fragment is added.
            failMissingExtra(EXTRA_INPUT)
            return
        }
        if (supportFragmentManager.findFragmentByTag(PaymentAuthenticationMITFragmentNew::class.java.name) == null) {
            supportFragmentManager.commit {
                val fragment = PaymentAuthenticationMITFragmentNew().apply {
                    // The input is handed on under arg.INPUT, not under the intent's extra key.
                    arguments = BundleBuilder.bundleOf("arg.INPUT" to input)
                }
                add(android.R.id.content, fragment, PaymentAuthenticationMITFragmentNew::class.java.name)
            }
        }
    }

    companion object {
        const val EXTRA_INPUT = "extra.INPUT"
    }
}
