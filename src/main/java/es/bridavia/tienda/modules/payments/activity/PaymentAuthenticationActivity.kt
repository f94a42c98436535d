/*
 * Hosts the payment authentication screen. initViews reads a PaymentAuthenticationStartPoint extra
 * and returns after failMissingExtra when it is absent. Otherwise it adds a
 * PaymentAuthenticationFragment with the start point under "arg.START_POINT", once per fragment
 * manager.
 */
package es.bridavia.tienda.modules.payments.activity

import android.os.Build
import androidx.fragment.app.commit
import bundles.BundleBuilder
import es.bridavia.tienda.modules.payments.PaymentAuthenticationStartPoint
import es.bridavia.tienda.modules.payments.fragment.PaymentAuthenticationFragment
import payments.PaymentActivityBase

class PaymentAuthenticationActivity : PaymentActivityBase(2) {

    override fun initViews() {
        // On Android 13 and later the typed getter checks the class. Earlier versions cast with
        // as?, so an extra of another type also reaches the missing-extra branch.
        val payloadStartPoint = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_START_POINT, PaymentAuthenticationStartPoint::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_START_POINT) as? PaymentAuthenticationStartPoint
        }) ?: run {
            failMissingExtra(EXTRA_START_POINT)
            return
        }
        // The tag check keeps a recreated activity from adding a second fragment over the restored
        // one.
        if (supportFragmentManager.findFragmentByTag(PaymentAuthenticationFragment::class.java.name) == null) {
            supportFragmentManager.commit {
                val payloadStartPointFragment = PaymentAuthenticationFragment().apply {
                    arguments = BundleBuilder.bundleOf("arg.START_POINT" to payloadStartPoint)
                }
                add(android.R.id.content, payloadStartPointFragment, PaymentAuthenticationFragment::class.java.name)
            }
        }
    }

    companion object {
        /** The constant the Java callers read when they name this screen (no meaning of its own). */
        const val DEFAULT_VALUE = 0

        /**
         * Same string as PaymentAuthenticationChallengeActivity.EXTRA_START_POINT.
         */
        const val EXTRA_START_POINT = "extra.START_POINT"
    }
}
