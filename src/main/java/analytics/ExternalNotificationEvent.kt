package analytics

/** external_notification_click (order_id, type, source): FlowEvent2's kind 0. */
typealias ExternalNotificationEvent = analytics.events.FlowEvent2
