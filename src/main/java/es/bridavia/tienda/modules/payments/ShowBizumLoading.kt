/*
 * Calls y0 on the attached view; does nothing without a view.
 */
package es.bridavia.tienda.modules.payments

import es.bridavia.tienda.common.view.fragment.g_2

internal fun showBizumLoading(
    presenter: o_2
) {
    (presenter.c as p?)?.let { (it as g_2).y0() }
}
