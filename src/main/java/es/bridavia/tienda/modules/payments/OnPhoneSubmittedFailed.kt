/*
 * Hides the loading view when phone submission fails; the error is not used.
 */
package es.bridavia.tienda.modules.payments

import es.bridavia.tienda.common.base.BaseView as BaseFragment

internal suspend fun ChangeToBizumPresenterNew.onPhoneSubmittedFailed(it: Throwable) {
    (view as BaseFragment?)?.apply {
        hideLoadingView()
    }
}
