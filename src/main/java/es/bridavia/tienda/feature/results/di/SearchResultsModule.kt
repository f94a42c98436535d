package es.bridavia.tienda.feature.results.di

/** The results part of a search screen's component (it takes no input). */
class SearchResultsModule
