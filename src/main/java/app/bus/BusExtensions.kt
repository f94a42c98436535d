package app.bus

import es.bridavia.tienda.bus.Topic

/**
 * Publishes the topic to its subscribers. single notifies only the first subscriber; with
 * lifecycleScoped (subscriptions that end while a screen is stopped) a topic nobody listens to is
 * kept until the next subscriber comes.
 */
fun EventBus.publish(topic: Topic, single: Boolean = false, lifecycleScoped: Boolean = false) {
    EventBus.`publish$default`(this, topic, single, lifecycleScoped, 0)
}
