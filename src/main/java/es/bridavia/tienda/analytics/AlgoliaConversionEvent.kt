package es.bridavia.tienda.analytics

/** The Algolia event a product screen sends: AlgoliaEventFactory, kind 1 or 2 for a conversion. */
typealias AlgoliaConversionEvent = AlgoliaEventFactory
