/*
 * Hides the loading dialog after a failed phone update, if a view exists.
 */
package es.bridavia.tienda.modules.order.detail

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment

internal fun OrderDetailPresenter.onPhoneUpdatedError() {
    view?.let { (it as BaseMvpFragment<*, *, *>).hideLoadingDialog() }
}
