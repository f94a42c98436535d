package di

/** What the PDF viewer is injected with to build its presenter (ComponentProvider id 53). */
typealias ComponentFactory = app.di.FacetFilters
