package es.bridavia.tienda.modules.payments.activity

import android.os.Build
import androidx.fragment.app.commit
import app.fragments.hilt.RedsysPaymentFragment
import bundles.BundleBuilder
import es.bridavia.tienda.model.payment.AddPaymentMethodFlow
import es.bridavia.tienda.model.profile.RedsysPaymentMethodParams
import payments.PaymentActivityBase

/**
 * Hosts the Redsys card form (RedsysPaymentFragment) for the card that AddPaymentMethodPresenter
 * asks for; the page's return address finishes it with the result.
 */
class RedsysActivity : PaymentActivityBase(6) {

    override fun initViews() {
        val params = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_PAYMENT_METHOD_PARAMS, RedsysPaymentMethodParams::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_PAYMENT_METHOD_PARAMS) as? RedsysPaymentMethodParams
        }) ?: run {
            failMissingExtra(EXTRA_PAYMENT_METHOD_PARAMS)
            return
        }
        val flow = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_FLOW, AddPaymentMethodFlow::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_FLOW) as? AddPaymentMethodFlow
        }) ?: run {
            failMissingExtra(EXTRA_FLOW)
            return
        }
        if (supportFragmentManager.findFragmentByTag(RedsysPaymentFragment::class.java.name) == null) {
            supportFragmentManager.commit {
                val fragment = RedsysPaymentFragment().apply {
                    arguments = BundleBuilder.bundleOf("arg.FLOW" to flow, "arg.PAYMENT_METHOD_PARAMS" to params)
                }
                add(android.R.id.content, fragment, RedsysPaymentFragment::class.java.name)
            }
        }
    }

    companion object {
        const val DEFAULT = 0
        const val EXTRA_FLOW = "extra.FLOW"
        const val EXTRA_PAYMENT_METHOD_PARAMS = "extra.PAYMENT_METHOD_PARAMS"
    }
}
