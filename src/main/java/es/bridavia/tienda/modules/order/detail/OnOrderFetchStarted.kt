/*
 * Shows the fragment's loading view when a fetch starts, and does nothing when no view is
 * attached.
 */
package es.bridavia.tienda.modules.order.detail

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment

internal fun OrderDetailPresenter.onOrderFetchStarted() {
  (view as BaseMvpFragment<*, *, *>?)?.showLoadingView()
}
