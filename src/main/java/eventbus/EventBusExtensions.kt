package eventbus

import app.bus.EventBus
import es.bridavia.tienda.bus.Topic

/**
 * EventBus.publish with its defaults, as Kotlin callers write it. single notifies only the first
 * subscriber of the topic; sticky parks the topic until someone subscribes when nobody listens.
 */
fun EventBus.publish(topic: Topic, single: Boolean = false, sticky: Boolean = false) {
    EventBus.`publish$default`(this, topic, single, sticky, 0)
}
