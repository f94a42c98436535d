/*
 * Reloads the order once a phone update succeeds, showing no dialog.
 */
package es.bridavia.tienda.modules.order.detail

internal fun OrderDetailPresenter.onPhoneUpdatedComplete() {
    OrderDetailPresenter.loadOrder(this, 2)
}
