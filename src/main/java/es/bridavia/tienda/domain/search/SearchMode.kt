package es.bridavia.tienda.domain.search

/** How a search shows its results. */
enum class SearchMode { LIST }
