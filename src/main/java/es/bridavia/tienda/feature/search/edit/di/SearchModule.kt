package es.bridavia.tienda.feature.search.edit.di

import es.bridavia.tienda.domain.search.SearchParams

/** The search screen's input. */
class SearchModule(val searchParams: SearchParams)
