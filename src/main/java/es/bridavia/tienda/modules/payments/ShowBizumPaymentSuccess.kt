/*
 * Passes a value built from presenter.f and 16 to presenter.a_3.c, then shows a Success result on
 * the attached Bizum fragment, if any.
 */
package es.bridavia.tienda.modules.payments

import es.bridavia.tienda.modules.payments.fragment.BizumPaymentResult
import es.bridavia.tienda.modules.payments.fragment.PayWithBizumFragment

fun showBizumPaymentSuccess(
    presenter: o_2
) {
    presenter.a_3.c.b(
        o8.j_2(presenter.f, 16)
    )

    (presenter.c as p?)?.let {
        (it as PayWithBizumFragment).C0(BizumPaymentResult.Success)
    }
}
