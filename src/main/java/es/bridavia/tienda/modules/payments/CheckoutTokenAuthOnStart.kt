/*
 * Shows the view's loading dialog as checkout token auth begins, if a view exists.
 */
package es.bridavia.tienda.modules.payments

internal suspend fun SelectPaymentMethodTypePresenter.checkoutTokenAuthOnStart() {
  view?.showLoadingDialog()
}
