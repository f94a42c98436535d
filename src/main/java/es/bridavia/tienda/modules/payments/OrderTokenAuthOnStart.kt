/*
 * Shows the view's loading dialog when order token auth starts, if attached.
 */
package es.bridavia.tienda.modules.payments

internal suspend fun SelectPaymentMethodTypePresenter.orderTokenAuthOnStart() {
  view?.showLoadingDialog()
}
