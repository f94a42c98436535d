/*
 * Shows the loading view on the presenter's view when one is attached.
 */
package es.bridavia.tienda.modules.main.categories

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment

internal fun CategoryListPresenter.showLoading() {
    (view as BaseMvpFragment<*, *, *>?)?.showLoadingView()
}
