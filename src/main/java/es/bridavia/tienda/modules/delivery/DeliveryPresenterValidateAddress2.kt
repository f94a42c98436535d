/*
 * Hides the loading dialog when validation ends; does nothing without a view.
 */
package es.bridavia.tienda.modules.delivery

internal fun DeliveryPresenter.validateAddress2() {
    view?.hideLoadingDialog()
}
