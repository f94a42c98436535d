package es.bridavia.tienda.modules.profile

import es.bridavia.tienda.common.view.fragment.BaseFragment

/**
 * Shows the loading dialog while the user is being edited
 */
internal fun NameEditionPresenter.showLoading() {
    // Does nothing once the view is null; the cast throws for any non-BaseFragment view.
    val screenView = view ?: return
    val fragment = screenView as BaseFragment<*, *, *>
    fragment.showLoadingDialog()
}
