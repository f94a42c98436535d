/*
 * Shows the loading view when phone submission starts, if a view is set.
 */
package es.bridavia.tienda.modules.payments

import es.bridavia.tienda.common.base.BaseView as BaseFragment

internal suspend fun ChangeToBizumPresenterNew.onPhoneSubmittedStarted() {
    (view as BaseFragment?)?.apply {
        showLoadingView()
    }
}
