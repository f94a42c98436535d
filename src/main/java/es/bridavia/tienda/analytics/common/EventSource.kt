/*
 * Names where an analytics event came from: each source has an analytics name and a short code,
 * with fixed sources as singletons and Dynamic for any others. Equality goes by the pair, so
 * Dynamic("search", "SA") equals Search.
 */
package es.bridavia.tienda.analytics.common

import kotlinx.serialization.Serializable

@Serializable
sealed class EventSource(
    val name: String,
    val code: String
) : java.io.Serializable {

    /**
     * Built at runtime and not a singleton, so compare it with equals, not identity.
     */
    class Dynamic(name: String, code: String) : EventSource(name, code)

    data object Search : EventSource("search", "SA")
    data object Categories : EventSource("categories", "CT")
    data object Trending : EventSource("empty_search", "ES")

    data object Cart : EventSource("cart", "CA")
    data object Link : EventSource("link", "PL")
    data object CrossSelling : EventSource("xselling", "XS")

    data object GarvaNix : EventSource("my_regulars", "MR")
    data object SimilarCart : EventSource("similar_cart", "SC")
    data object SimilarMyProducts : EventSource("similar_my_products", "SR")
    data object ShoppingList : EventSource("shopping_list", "SL")

    /**
     * Compares only name and code, ignoring the subclass.
     */
    override fun equals(other: Any?): Boolean =
        other is EventSource && this.name == other.name && this.code == other.code

    /** The name sent to analytics, under the name the flow events read it by. */
    val value: String get() = name

    /**
     * Mixes both fields with the usual 31 multiplier, matching equals.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }

    companion object {
        /** The sealed serializer, held lazily for the Java companion EventSourceSerializers. */
        @JvmField
        val cachedSerializer: Lazy<kotlinx.serialization.KSerializer<EventSource>> = lazy { serializer() }
    }
}
