package events

import es.bridavia.tienda.analytics.events.click.AddShoppingListButtonClickEvent

// The shopping lists' analytics events under the names the lists code uses.

/** A tap on the button that creates a list ("add_shopping_list_button_click"). */
typealias AddShoppingListEvent = AddShoppingListButtonClickEvent

/** A product added to or removed from a list on the search-to-add screen ("sl_add_products_product_click"). */
typealias ShoppingListAddProductsProductClickEvent = analytics.events.ShoppingListAddProductsProductClickEvent

/** A suggested product added to or removed from a list ("sl_suggestion_click"). */
typealias ShoppingListSuggestionAddProductsClickEvent = analytics.events.SuggestionClickEvent

/** The suggestions shown for a list ("sl_suggestions_view"): the ids of the products shown. */
fun ShoppingListSuggestionsEvent(
    listId: String,
    listName: String,
    products: List<es.bridavia.tienda.model.product.Product>,
    source: es.bridavia.tienda.analytics.events.click.ShoppingListSuggestionSource,
): analytics.events.ScreenEvent.ShoppingListSuggestionsView =
    analytics.events.ScreenEvent.ShoppingListSuggestionsView(listId, listName, products.map { it.id }, source)

/** The detail of a list was shown ("shopping_list_detail_view"); mask is the caller's record of defaulted parameters. */
fun ShoppingListViewedEvent(
    listId: String,
    listName: String,
    count: Int,
    cartMode: es.bridavia.tienda.analytics.common.EventCartMode,
    @Suppress("UNUSED_PARAMETER") mask: Int = 0,
): analytics.events.ShoppingListScreenEvents.ShoppingListDetailView =
    analytics.events.ShoppingListScreenEvents.ShoppingListDetailView(listId, listName, count, cartMode)

/** A sorting chosen for a list's lines. */
typealias SortingMethodEvent = analytics.events.SortingMethodEvent
