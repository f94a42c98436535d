/*
 * Hides the loading view if the presenter has a view; otherwise does nothing.
 */
package es.bridavia.tienda.modules.order

internal suspend fun OrderLineListPresenter.loadOrderedOrderLineList2() {
    val view = view
    if (view != null)
        view.hideLoadingView()
}
