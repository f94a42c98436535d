/*
 * Handles a failed category list flow by having the presenter render again.
 */
package es.bridavia.tienda.modules.velritia

import es.bridavia.tienda.model.category.Category

import kotlinx.coroutines.flow.FlowCollector

import app.model.PaginatedList

internal class GetCategoryListFailure(
    private val presenter: NewVelriTiaPresenter
) : suspend (FlowCollector<PaginatedList<Category>>, Throwable) -> Unit {
    /**
     * The error and collector go unused, so nothing is emitted or rethrown here.
     */
    override suspend fun invoke(collector: FlowCollector<PaginatedList<Category>>, error: Throwable) {
        presenter.render()
    }
}
