package es.bridavia.tienda.analytics.common

/**
 * The cart an event happened in: a purchase, an order being edited, or a cart merged into an order; analytics map ordinals in this order. value is the name sent to analytics.
 */
enum class EventCartMode(val value: String) {
    PURCHASE("purchase"),
    EDIT("edit"),
    MERGE("merge");

    /** value under the name the cart events read it by. */
    val code: String get() = value

    /** value, as the Kotlin events call it. */
    fun value(): String = value
}
