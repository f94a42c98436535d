/*
 * Shows the loading dialog when a phone update starts, if a view exists.
 */
package es.bridavia.tienda.modules.order.detail

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment

internal fun OrderDetailPresenter.onPhoneUpdatedStart() {
    view?.let { (it as BaseMvpFragment<*, *, *>).showLoadingDialog() }
}
