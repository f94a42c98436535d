/*
 * Three list-screen analytics events are modelled as data classes of one sealed NamedProperties
 * type, each with a fixed event name and a properties map rebuilt from its fields on every read.
 * Because they are data classes, two events with equal fields compare equal. A separate top-level
 * function builds the lists-screen view event through OrderEvent2 instead of this hierarchy.
 */
package analytics.events

import analytics.NamedProperties
import es.bridavia.tienda.analytics.common.EventCartMode

/**
 * The lists' screen events of ShoppingListEvent2.kt, whose sealed class takes the name of
 * ShoppingListEvent.java (the delete and add-products clicks); built here under its own name.
 */
sealed class ShoppingListScreenEvents : NamedProperties() {
    data class ShoppingListClick(
        val listId: String,
        val listName: String,
        val count: Int,
        val cartMode: EventCartMode
    ) : ShoppingListScreenEvents() {
        override val name = "shopping_list_click"

        /**
         * The count field is sent under the "order" key, and cartMode is reduced to its value.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "list_id" to listId,
                "list_name" to listName,
                "order" to count,
                "cart_mode" to cartMode.value
            )
    }

    data class ShowGeneratorShown(
        val cartModes: List<String>,
        val count: Int,
        val listId: String,
        val listName: String
    ) : ShoppingListScreenEvents() {
        override val name: String = "sl_suggestions_loaded"

        /**
         * Suggestions are flattened with commas and no spaces, so ["a", "b"] is sent as "a,b" and
         * an empty list as an empty string.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "list_id" to listId,
                "list_name" to listName,
                "suggestions" to cartModes.joinToString(separator = ","),
                "list_products_count" to count
            )
    }

    data class ShoppingListDetailView(
        val listId: String,
        val listName: String,
        val count: Int,
        val cartMode: EventCartMode
    ) : ShoppingListScreenEvents() {
        override val name = "shopping_list_detail_view"

        /**
         * The detail view uses the keys "name" and "products_count" where the click uses
         * "list_name" and "order".
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "list_id" to listId,
                "name" to listName,
                "products_count" to count,
                "cart_mode" to cartMode.value
            )
    }
}

/** The lists screen is shown with this many lists ("shopping_lists_view", lists_count). */
fun ShoppingListsScreenEvent(listsCount: Int): OrderEvent2 = OrderEvent2(listsCount, 18)
