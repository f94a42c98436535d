package es.bridavia.tienda.feature.search.edit.di

import es.bridavia.tienda.domain.search.SearchParams

/** What the search screen's parts work with; EditSearchActivity registers its SearchComponent under this type. */
interface SearchDependency {
    val searchParams: SearchParams
}
