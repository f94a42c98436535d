package playback

/** When a playback analytics event happened (media3's AnalyticsListener.EventTime). */
typealias EventMoment = androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
