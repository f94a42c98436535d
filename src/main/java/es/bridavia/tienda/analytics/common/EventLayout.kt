package es.bridavia.tienda.analytics.common

/**
 * The layout a product was shown in. value is the name sent to analytics.
 */
enum class EventLayout(val value: String) {
    LIST("list"),
    GRID("grid"),
    CAROUSEL("carousel"),
    HIGHLIGHTED("highlighted"),
    VIDEO("video"),
    PRODUCT_DETAIL("product_detail");

    /** value under the name the cart events read it by. */
    val code: String get() = value
}
