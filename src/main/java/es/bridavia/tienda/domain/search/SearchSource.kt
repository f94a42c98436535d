package es.bridavia.tienda.domain.search

/** Where a search was opened from. */
sealed class SearchSource {
    object Default : SearchSource()
}
