package es.bridavia.tienda.common.view.fragment

import analytics.CompositeAnalyticsTracker
import analytics.NamedProperties

/** Tracks the event the block gives (the fragments write `tracker.track { ScreenView.X }`). */
internal inline fun CompositeAnalyticsTracker.track(event: () -> NamedProperties) = track(event())

/** The same as track { } (the fragments also write `send { }`). */
internal inline fun CompositeAnalyticsTracker.send(event: () -> NamedProperties) = track(event())
