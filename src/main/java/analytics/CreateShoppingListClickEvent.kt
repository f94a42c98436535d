package analytics

import analytics.events.AnalyticsEvent
import es.bridavia.tienda.analytics.common.EventScreenSource

/**
 * The tap on "create" of the create-list screen ("create_shopping_list_click"): the event carries
 * the screen the list is created from; the typed name is not sent.
 */
@Suppress("UNUSED_PARAMETER")
fun CreateShoppingListClickEvent(name: String, source: EventScreenSource): AnalyticsEvent = AnalyticsEvent(source)
