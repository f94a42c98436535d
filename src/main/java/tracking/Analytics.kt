package tracking

/** The app's analytics (every tracker at once), under the name the video player declares it by. */
typealias Analytics = analytics.CompositeAnalyticsTracker
