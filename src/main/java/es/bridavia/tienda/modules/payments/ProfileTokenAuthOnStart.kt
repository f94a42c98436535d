/*
 * Shows the view's loading dialog as profile token auth begins, if attached.
 */
package es.bridavia.tienda.modules.payments

internal suspend fun SelectPaymentMethodTypePresenter.profileTokenAuthOnStart() {
  view?.showLoadingDialog()
}
