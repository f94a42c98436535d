package es.bridavia.tienda.modules.payments.activity

import android.os.Build
import androidx.fragment.app.commit
import bundles.BundleBuilder
import es.bridavia.tienda.model.payment.PaymentMethodContext
import es.bridavia.tienda.modules.payments.fragment.SelectPaymentMethodTypeFragment
import payments.PaymentActivityBase

/**
 * Hosts SelectPaymentMethodTypeFragment, where the customer picks card or Bizum for a token
 * authentication (started by PaymentFlowContract with extra.PAYMENT_METHOD_CONTEXT).
 */
class SelectPaymentMethodTypeActivity : PaymentActivityBase(7) {

    override fun initViews() {
        val paymentMethodContext = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_PAYMENT_METHOD_CONTEXT, PaymentMethodContext::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_PAYMENT_METHOD_CONTEXT) as? PaymentMethodContext
        }) ?: run {
            failMissingExtra(EXTRA_PAYMENT_METHOD_CONTEXT)
            return
        }
        if (supportFragmentManager.findFragmentByTag(SelectPaymentMethodTypeFragment::class.java.name) == null) {
            supportFragmentManager.commit {
                val fragment = SelectPaymentMethodTypeFragment().apply {
                    arguments = BundleBuilder.bundleOf("arg.PAYMENT_METHOD_CONTEXT" to paymentMethodContext)
                }
                add(android.R.id.content, fragment, SelectPaymentMethodTypeFragment::class.java.name)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val EXTRA_PAYMENT_METHOD_CONTEXT = "extra.PAYMENT_METHOD_CONTEXT"
    }
}
