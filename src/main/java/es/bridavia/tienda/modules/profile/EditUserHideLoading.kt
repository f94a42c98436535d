/*
 * Hides the view's loading dialog, and returns without effect when no view is attached.
 */
package es.bridavia.tienda.modules.profile

import es.bridavia.tienda.common.view.fragment.BaseFragment

internal fun NameEditionPresenter.hideLoading() {
    val screenView = view ?: return
    val fragment = screenView as BaseFragment<*, *, *>
    fragment.hideLoadingDialog()
}
