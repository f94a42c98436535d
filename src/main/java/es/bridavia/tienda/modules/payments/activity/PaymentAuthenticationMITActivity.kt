/*
 * Reads the start point from the launching intent and adds PaymentAuthenticationMITFragment over
 * the content area with it, unless the fragment is already there.
 */
package es.bridavia.tienda.modules.payments.activity

import android.os.Build
import androidx.fragment.app.commit
import bundles.BundleBuilder
import es.bridavia.tienda.modules.payments.PaymentAuthenticationStartPoint
import es.bridavia.tienda.modules.payments.fragment.PaymentAuthenticationMITFragment
import payments.PaymentActivityBase

/**
 * Hosts PaymentAuthenticationMITFragment, the merchant-initiated payment terms, for the start point
 * that PaymentAuthenticationResultContract (mode 0) passes as extra.START_POINT.
 */
class PaymentAuthenticationMITActivity : PaymentActivityBase(4) {

    override fun initViews() {
        // Android 13 and later use the typed getSerializableExtra; older versions cast safely, so
        // a wrong type counts as missing.
        val startPoint = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_START_POINT, PaymentAuthenticationStartPoint::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_START_POINT) as? PaymentAuthenticationStartPoint
        }) ?: run {
            // Without a start point, failMissingExtra gets the key and no fragment is added.
            failMissingExtra(EXTRA_START_POINT)
            return
        }
        // A recreated activity already has the restored fragment, so the tag check avoids adding a
        // second one.
        if (supportFragmentManager.findFragmentByTag(PaymentAuthenticationMITFragment::class.java.name) == null) {
            supportFragmentManager.commit {
                val fragment = PaymentAuthenticationMITFragment().apply {
                    arguments = BundleBuilder.bundleOf("arg.START_POINT" to startPoint)
                }
                add(android.R.id.content, fragment, PaymentAuthenticationMITFragment::class.java.name)
            }
        }
    }

    companion object {
        const val EXTRA_START_POINT = "extra.START_POINT"
    }
}
