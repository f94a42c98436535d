package usecase

/** An analytics event together with the context it happened in. */
interface ContextEvent

/** The type of an analytics event. */
interface EventType

/** How an analytics event is sent. */
interface EventMethod
