/*
 * Holds the search screen's app graph, activity module and search module and builds its child
 * dependencies from them. searchParams is read through searchModule on each access. The results
 * dependency wraps this component, and the recommendations dependency receives the same app graph
 * and activity module.
 */
package es.bridavia.tienda.feature.search.edit.di

import app.base.ActivityModule
import app.di.DataSourceComponent
import es.bridavia.tienda.domain.search.SearchParams
import es.bridavia.tienda.feature.results.di.SearchResultsDependency
import es.bridavia.tienda.feature.results.di.SearchResultsModule
import es.bridavia.tienda.features.recommendations.di.ActivityDependency
import es.bridavia.tienda.features.recommendations.di.RecommendationsModule

/** The search screen's component; its results and recommendations parts are made from it, on the same input. */
class SearchComponent(
    val applicationComponent: DataSourceComponent,
    val activityModule: ActivityModule,
    val searchModule: SearchModule,
) : SearchDependency {
    override val searchParams: SearchParams
        get() = searchModule.searchParams

    /**
     * Passing this component lets the results part read searchParams from the same search module.
     */
    fun plusSearchResults(module: SearchResultsModule): SearchResultsDependency = SearchResultsDependency(this, module)

    fun plusRecommendations(module: RecommendationsModule): ActivityDependency =
        ActivityDependency(applicationComponent, activityModule, module)
}
