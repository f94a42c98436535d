/*
 * Hides the loading view on the presenter's view; nothing happens when no view is attached.
 */
package es.bridavia.tienda.modules.main.categories

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment

internal fun CategoryListPresenter.hideLoading(throwable: Throwable?) {
    (view as BaseMvpFragment<*, *, *>?)?.hideLoadingView()
}
