/*
 * Hides the loading dialog; does nothing while no view is attached.
 */
package es.bridavia.tienda.modules.delivery

internal fun DeliveryPresenter.onUnavailableProductsDialogContinueButtonClicked2() {
    view?.hideLoadingDialog()
}
