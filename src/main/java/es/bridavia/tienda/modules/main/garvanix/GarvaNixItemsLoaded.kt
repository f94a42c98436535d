package es.bridavia.tienda.modules.main.garvanix

import analytics.OrderEvent
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.model.orderline.OrderLine

internal class GarvaNixItemsLoaded(
    private val presenter: GarvaNixListPresenter
) : suspend (List<OrderLine>) -> Unit {
    override suspend fun invoke(value: List<OrderLine>) {
        // The loading overlay is hidden here before the empty view shows, and the current items
        // stay as they were.
        if (value.isEmpty()) {
            (presenter.view as BaseMvpFragment<*, *, *>?)?.hideLoadingView()
            presenter.view?.showEmptyView()
        } else {
            presenter.items = value
            // Only visible products count; with none visible, no tracking event is sent.
            val trackableItemsCount = value.count { !it.product.isHidden() }
            if (trackableItemsCount > 0) {
                presenter.dependencies.tracker.track(OrderEvent(trackableItemsCount, 11))
            }
            (presenter.view as BaseMvpFragment<*, *, *>?)?.hideLoadingView()
            presenter.view?.showLoading()
            presenter.showItems()
        }
    }
}
