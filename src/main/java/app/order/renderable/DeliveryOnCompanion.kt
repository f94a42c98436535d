package app.order.renderable

/** The type of DeliveryOn's companion, as the Java files name it. */
open class DeliveryOnCompanion
