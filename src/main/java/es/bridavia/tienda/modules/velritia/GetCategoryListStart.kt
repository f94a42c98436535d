/*
 * Start handler for the category list flow that asks the presenter's view to show loading before
 * any value arrives.
 */
package es.bridavia.tienda.modules.velritia

import es.bridavia.tienda.model.category.Category

import kotlinx.coroutines.flow.FlowCollector

import app.model.PaginatedList

internal class GetCategoryListStart(
    private val presenter: NewVelriTiaPresenter
) : suspend (FlowCollector<PaginatedList<Category>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PaginatedList<Category>>) {
        // The safe call skips this while the view is null.
        presenter.view?.showLoadingView()
    }
}
