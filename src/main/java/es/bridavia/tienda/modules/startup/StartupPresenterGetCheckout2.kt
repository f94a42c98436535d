/*
 * Hides the loading dialog, then has a StartupFragment view open the checkout with autoConfirm
 * passed through; other views only get the hide.
 */
package es.bridavia.tienda.modules.startup

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.model.delivery.Checkout
import es.bridavia.tienda.modules.startup.fragment.StartupFragment

internal suspend fun StartupPresenter.getCheckout2(checkout: Checkout, autoConfirm: Boolean) {
    (view as? BaseMvpFragment<*, *, *>)?.hideLoadingDialog()
    (view as? StartupFragment)?.openCheckout(checkout, autoConfirm)
}
