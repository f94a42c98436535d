package tracking

/** The single-name analytics events, by index (AnalyticsEvent 25 is the last edition's click). */
typealias AnalyticsEvent = analytics2.AnalyticsEvent
