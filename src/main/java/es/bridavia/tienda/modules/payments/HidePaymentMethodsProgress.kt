/*
 * Sets the attached view's i_2 to GONE; no-op without a view or i_2.
 */
package es.bridavia.tienda.modules.payments

import android.view.View
import es.bridavia.tienda.common.view.fragment.a_2

internal fun hidePaymentMethodsProgress(
    presenter: b0_2
) {
    (presenter.b as c0_2?)?.let { (it as a_2).i_2?.visibility = View.GONE }
}
