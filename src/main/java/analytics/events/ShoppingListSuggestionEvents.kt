package analytics.events

import es.bridavia.tienda.analytics.events.click.SuggestionReloadClickSource
import es.bridavia.tienda.model.product.Product

/** The suggestions of a list were reloaded ("sl_suggestions_reload_click"): the ids of the products shown. */
fun ShoppingListSuggestionReloadClickEvent(
    listId: String,
    listName: String,
    source: SuggestionReloadClickSource,
    products: List<Product>,
): ScreenEvent.ShoppingListSuggestionsReloadClick =
    ScreenEvent.ShoppingListSuggestionsReloadClick(listId, listName, source, products.map { it.id })
