/*
 * Shows the loading dialog; does nothing while no view is attached.
 */
package es.bridavia.tienda.modules.delivery

internal fun DeliveryPresenter.onUnavailableProductsDialogContinueButtonClicked1() {
    view?.showLoadingDialog()
}
