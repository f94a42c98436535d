/*
 * Shows a loading dialog while polling runs, and does nothing when no view is attached.
 */
package es.bridavia.tienda.modules.order.detail

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment

internal fun OrderDetailPresenter.onPoolingState() {
  (view as BaseMvpFragment<*, *, *>?)?.showLoadingDialog()
}
