/*
 * Extension functions on HomeSectionDetailPresenter handle the two outcomes of loading a home
 * section's products. A failure only hides the loading view. A success shows the section title and
 * turns each item into a grid renderable with analytics properties. Both reach the screen through
 * the nullable sectionView, so when it is null the view calls are skipped and the renderable list
 * is never built.
 */
package es.bridavia.tienda.modules.section.home

import es.bridavia.tienda.analytics.common.EventCartMode
import es.bridavia.tienda.analytics.common.EventLayout
import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.analytics.common.ProductEventProperties
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.section.SectionView
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable
import app.home.model.HomeSectionDetail
import kotlinx.coroutines.flow.FlowCollector

// Handles a failure of the products flow by hiding the loading view.
internal fun HomeSectionDetailPresenter.onGetProductsError(
    collector: FlowCollector<*>,
    cause: Throwable,
) {
    sectionView?.hideLoadingView()
}

// Shows the section title and its products as grid items.
internal fun HomeSectionDetailPresenter.onGetProductsSuccess(homeSectionDetail: HomeSectionDetail) {
    // This one source is shared by every item, so all items in the section report the same source
    // name.
    val eventSource: EventSource = EventSource.Dynamic(homeSectionDetail.source, homeSectionDetail.sourceCode)
    sectionView?.showTitle(homeSectionDetail.title)

    sectionView?.showSuggestions(homeSectionDetail.items.mapIndexed { index, product ->
        val orderLine = OrderLine(
            product = product
        )
        // Each item records its list index as its position, so the third product gets 2. A null
        // sectionName falls back to the source's name. The campaign comes from categoryPresenter,
        // not from the section detail.
        ProductGridRenderable(
            eventProperties = EventProperties(
                EventLayout.GRID,
                eventSource,
                EventCartMode.PURCHASE,
                ProductEventProperties(
                    index,
                    homeSectionDetail.sectionName ?: eventSource.name,
                    eventSource.name,
                    0,
                    eventSource.name
                )
            ), orderLine = orderLine, campaign = categoryPresenter.campaign
        )
    })
}
