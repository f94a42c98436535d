package playback

/** What the video player reports its playback through: the app's analytics. */
typealias PlaybackTracker = analytics.CompositeAnalyticsTracker
