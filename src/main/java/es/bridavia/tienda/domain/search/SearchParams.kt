package es.bridavia.tienda.domain.search

/** A search screen's fixed input: how it shows results, where it was opened from, what its products do. */
data class SearchParams(val mode: SearchMode, val source: SearchSource, val action: SearchAction)
