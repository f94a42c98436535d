package es.bridavia.tienda.modules.section.home

import app.home.model.HomeSectionDetail
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

// The steps of HomeSectionDetailPresenter's product flow, under the names the compiler gave them.

/** The section loaded or failed: the loading view goes. */
class `HomeSectionDetailPresenter$getProducts$1`(private val presenter: HomeSectionDetailPresenter, continuation: Continuation<*>?) :
    suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        presenter.sectionView?.hideLoadingView()
    }
}

/** The section's title and products are shown (onGetProductsSuccess). */
class `HomeSectionDetailPresenter$getProducts$2`(private val presenter: HomeSectionDetailPresenter, continuation: Continuation<*>?) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(detail: Any?) = presenter.onGetProductsSuccess(detail as HomeSectionDetail)
}
