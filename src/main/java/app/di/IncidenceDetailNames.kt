package app.di

/** IncidenceDetailFragment's name for its factory. */
typealias IncidenceDetailFragmentFactory = IncidenceDetailPresenterFactory
