package es.bridavia.tienda.analytics.moanalytics

/** An MO analytics event under its short name. */
typealias MoEvent = analytics3.MOAnalyticsEvent
