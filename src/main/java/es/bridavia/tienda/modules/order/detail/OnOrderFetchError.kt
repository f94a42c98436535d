/*
 * Hides the fragment's loading view after a failed fetch, and does nothing when no view is
 * attached.
 */
package es.bridavia.tienda.modules.order.detail

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment

internal fun OrderDetailPresenter.onOrderFetchError() {
  (view as BaseMvpFragment<*, *, *>?)?.hideLoadingView()
}
