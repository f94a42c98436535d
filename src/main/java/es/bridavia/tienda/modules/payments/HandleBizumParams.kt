/*
 * Takes Bizum payment parameters, keeps params.a() on the presenter, passes a record tagged Bizum,
 * Redsys and the payment-issue flow to presenter.a_3.c, then, if a view is attached, starts the
 * authentication screen with a URL built from params.b().
 */
package es.bridavia.tienda.modules.payments

import es.bridavia.tienda.model.payment.AuthenticationType
import es.bridavia.tienda.model.payment.PaymentMethodType
import es.bridavia.tienda.model.payment.Provider
import es.bridavia.tienda.model.payment.UserFlow
import es.bridavia.tienda.modules.payments.fragment.PayWithBizumFragment

internal fun handleBizumParams(
    presenter: o_2,
    params: gb.a_2
) {
    presenter.l = params.a()

    presenter.a_3.c.b(
        p8.q_2(
            PaymentMethodType.BIZUM,
            AuthenticationType.AUTH,
            Provider.REDSYS,
            UserFlow.PAYMENT_ISSUE,
            false,
            params.a()
        )
    )

    (presenter.c as p?)?.let { view ->
        val url = com.bumptech.glide.g_2.t(params.b())
        // The cast throws if the attached view is not a PayWithBizumFragment.
        val fragment = view as PayWithBizumFragment
        val input = z8.h_2(url)
        // Starts the payment authentication screen
        fragment.F.b(input, null)
    }
}
