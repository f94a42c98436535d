package di

/** The home section detail's presenter factory (FragmentComponent.presenterFactoryProvider), under the name the fragment declares. */
typealias ComponentHolder = app.di.PresenterFactory
