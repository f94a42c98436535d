package es.bridavia.tienda.manager.search

/** Compares Algolia's hits with the catalogue-search service's, under the name the search manager uses. */
typealias SearchHitsTracker = SearchRequestSender
