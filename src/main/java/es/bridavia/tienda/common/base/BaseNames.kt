package es.bridavia.tienda.common.base

/** The presenters' shared dependencies under the name the payment screens give them. */
typealias PresenterEnvironment = PresenterDependencies

/** The app's analytics (every tracker at once) under the name the payment presenter gives it. */
typealias Analytics = analytics.CompositeAnalyticsTracker
