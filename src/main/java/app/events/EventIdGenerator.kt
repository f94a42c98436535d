package app.events

/** Source of analytics event ids; the app module provides one instance. */
class EventIdGenerator
