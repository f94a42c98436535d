/*
 * Hides the view's loading dialog when checkout token auth finishes, whatever the cause.
 */
package es.bridavia.tienda.modules.payments

internal suspend fun SelectPaymentMethodTypePresenter.checkoutTokenAuthOnCompletion(cause: Throwable?) {
  view?.hideLoadingDialog()
}
