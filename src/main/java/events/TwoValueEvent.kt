package events

/** The two-value flow event (old and new value; kind 3 is the postal code change) under the name ProfilePresenter uses. */
typealias TwoValueEvent = analytics.events.FlowEvent
