/*
 * Hosts the incidence detail screen. initViews reads the PaymentMethodContext extra, and calls
 * failMissingExtra and returns when it is missing or of another type. Otherwise it adds an
 * IncidenceDetailFragment with the context under "arg.PAYMENT_METHOD_CONTEXT".
 */
package es.bridavia.tienda.modules.payments.activity

import android.os.Build
import androidx.fragment.app.commit
import bundles.BundleBuilder
import es.bridavia.tienda.model.payment.PaymentMethodContext
import es.bridavia.tienda.modules.payments.fragment.IncidenceDetailFragment
import payments.PaymentActivityBase

class IncidenceDetailActivity : PaymentActivityBase(1) {

    override fun initViews() {
        // Despite its name, flow holds a PaymentMethodContext, not a flow object.
        val flow = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_PAYMENT_METHOD_CONTEXT, PaymentMethodContext::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_PAYMENT_METHOD_CONTEXT) as? PaymentMethodContext
        }) ?: run {
            failMissingExtra(EXTRA_PAYMENT_METHOD_CONTEXT)
            return
        }
        // The class-name tag lets a recreated activity find the restored fragment and skip adding
        // a duplicate.
        if (supportFragmentManager.findFragmentByTag(IncidenceDetailFragment::class.java.name) == null) {
            supportFragmentManager.commit {
                val incidenceDetailFragment = IncidenceDetailFragment().apply {
                    arguments = BundleBuilder.bundleOf("arg.PAYMENT_METHOD_CONTEXT" to flow)
                }

                add(android.R.id.content, incidenceDetailFragment, IncidenceDetailFragment::class.java.name)
            }
        }
    }

    companion object {
        /** The constant the Java callers read when they name this screen (no meaning of its own). */
        const val DEFAULT_VALUE = 0

        /**
         * Launchers must store the context under this key; initViews reads no other extra.
         */
        const val EXTRA_PAYMENT_METHOD_CONTEXT = "extra.PAYMENT_METHOD_CONTEXT"
    }
}
