package es.bridavia.tienda.modules.main.garvanix

import analytics.OrderEvent
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.model.orderline.OrderLine

internal class EditionGarvaNixRecommendationsLoaded(
    private val presenter: EditionGarvaNixListPresenter
) : suspend (List<OrderLine>) -> Unit {
    override suspend fun invoke(value: List<OrderLine>) {
        // An empty list replaces the items too, so a removed last product leaves the screen
        // (showItems shows the empty state, then the empty list).
        if (value.isEmpty()) {
            presenter.items = value
            presenter.showItems()
        } else {
            presenter.items = value
            // Hidden products are left out of the count; if all are hidden, no event is sent.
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
