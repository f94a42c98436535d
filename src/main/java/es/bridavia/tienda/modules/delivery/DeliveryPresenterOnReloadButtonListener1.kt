/*
 * Reload button handler that simply calls loadData again.
 */
package es.bridavia.tienda.modules.delivery

internal fun DeliveryPresenter.onReloadButtonListener1() {
    loadData()
}
