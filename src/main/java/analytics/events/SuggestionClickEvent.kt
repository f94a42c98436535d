/*
 * Builds the analytics event sent when a shopping-list suggestion is clicked. The clicked item's
 * position and the full suggestion list are both derived from products.
 */
package analytics.events

import analytics.NamedProperties
import es.bridavia.tienda.analytics.events.click.ShoppingListSuggestionAddProductsClickAction
import es.bridavia.tienda.analytics.events.click.ShoppingListSuggestionSource
import es.bridavia.tienda.model.product.Product

data class SuggestionClickEvent(
    val listId: String,
    val listName: String,
    val productId: String,
    val displayName: String,
    val products: List<Product>,
    val source: ShoppingListSuggestionSource,
    val action: ShoppingListSuggestionAddProductsClickAction
) : NamedProperties() {

    override val name: String = "sl_suggestion_click"
    /**
     * The order value is the zero-based index of the first product whose id equals productId, or
     * -1 if none matches. For example, with ids [p1, p2, p3] and productId p2, order is 1 and
     * suggestions is "p1,p2,p3".
     */
    override val properties: Map<String, Any?>
        get() = mapOf(
            "list_id" to listId,
            "list_name" to listName,
            "product_id" to productId,
            "display_name" to displayName,
            "order" to products.indexOfFirst { it.id == productId },
            "suggestions" to products.joinToString(",") { it.id },
            "source" to source.value(),
            "action" to action.value()
        )
}
