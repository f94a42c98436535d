package es.bridavia.tienda.feature.results.di

import es.bridavia.tienda.feature.search.edit.di.SearchDependency

/** What a search screen's results list works with; the host registers it under this class. */
class SearchResultsDependency(val search: SearchDependency, val resultsModule: SearchResultsModule)
