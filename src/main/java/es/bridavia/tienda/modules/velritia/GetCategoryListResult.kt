/*
 * Receives each emitted category page and stores only its results on the presenter; the rest of
 * the page is not read.
 */
package es.bridavia.tienda.modules.velritia

import es.bridavia.tienda.model.category.Category

import app.model.PaginatedList

internal class GetCategoryListResult(
    private val presenter: NewVelriTiaPresenter
) : suspend (PaginatedList<Category>) -> Unit {
    override suspend fun invoke(p: PaginatedList<Category>) {
        presenter.categories = p.results
    }
}
