/*
 * Hides the loading view; does nothing while no view is attached.
 */
package es.bridavia.tienda.modules.delivery

internal fun DeliveryPresenter.fetchSlotList1() {
    view?.hideLoadingView()
}
