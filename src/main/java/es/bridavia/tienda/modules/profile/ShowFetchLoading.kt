/*
 * Shows the loading view when a PaymentMethodListView is attached; otherwise it does nothing.
 */
package es.bridavia.tienda.modules.profile

internal fun PaymentMethodListPresenter.showFetchLoading() {
    (view as PaymentMethodListView?)?.showLoadingView()
}
