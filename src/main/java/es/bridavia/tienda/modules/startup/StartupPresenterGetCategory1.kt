/*
 * Shows the loading dialog if the view is a BaseMvpFragment; otherwise it does nothing.
 */
package es.bridavia.tienda.modules.startup

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment

internal suspend fun StartupPresenter.getCategory1() {
    (view as? BaseMvpFragment<*, *, *>)?.showLoadingDialog()
}
