/*
 * Shows the loading dialog when validation starts; does nothing without a view.
 */
package es.bridavia.tienda.modules.delivery

internal fun DeliveryPresenter.validateAddress1() {
    view?.showLoadingDialog()
}
