package analytics

/** The analytics the invoice automation screen is handed (the app's composite tracker). */
typealias AnalyticsProvider = CompositeAnalyticsTracker
