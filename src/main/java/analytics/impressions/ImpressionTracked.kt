package analytics.impressions

import analytics2.EventListener

/** A row that reports its impression when the list says it is shown (the impression renderers). */
typealias ImpressionTracked = EventListener

/** The list tells a shown row to check its impression. */
fun EventListener.onImpression() = onEvent()
