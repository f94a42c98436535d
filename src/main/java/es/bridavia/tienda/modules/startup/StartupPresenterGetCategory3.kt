/*
 * Hides the loading dialog and, for a StartupFragment view, opens home with the campaign.
 */
package es.bridavia.tienda.modules.startup

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.modules.startup.fragment.StartupFragment

internal suspend fun StartupPresenter.getCategory3(campaign: String) {
    (view as? BaseMvpFragment<*, *, *>)?.hideLoadingDialog()
    (view as? StartupFragment)?.openHome(campaign)
}
