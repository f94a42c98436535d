package searchmodel

/** Algolia's search request parameters, under the name the search manager uses. */
typealias SearchParamsObject = com.algolia.client.model.search.SearchParamsObject

/** Algolia's search response, under the name the search manager uses. */
typealias SearchResponse = com.algolia.client.model.search.SearchResponse
