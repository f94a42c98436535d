package es.bridavia.tienda.modules.main.garvanix

import analytics.OrderEvent
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.model.orderline.OrderLine

internal class GarvaNixItemsLoaded(
    private val presenter: GarvaNixListPresenter
) : suspend (List<OrderLine>) -> Unit {
    override suspend fun invoke(value: List<OrderLine>) {
        // An empty list replaces the items too, so a removed last product leaves the screen
        // (showItems hides the loading overlay and shows the empty view).
        if (value.isEmpty()) {
            presenter.items = value
            presenter.showItems()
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
