package events

// The product detail's analytics events under the names its presenter builds them by.

/** An Algolia conversion of the shown product: its search hit data (the tracker sends it after or without a search). */
typealias AlgoliaConversionEvent = analytics.events.AlgoliaSearchClickEvent

/** "product_detail_view": (Product, EventSource, ProductEventProperties). */
typealias ProductViewedEvent = analytics.events.FlowEvent2
