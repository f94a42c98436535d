/*
 * Calls u0 on the attached view; does nothing without a view.
 */
package es.bridavia.tienda.modules.payments

import es.bridavia.tienda.common.view.fragment.g_2

internal fun hideBizumLoading(
    presenter: o_2
) {
    (presenter.c as p?)?.let { (it as g_2).u0() }
}
