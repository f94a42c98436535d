package es.bridavia.tienda.modules.shoppinglist

/**
 * Where a product row of the search-to-add screen comes from: the search results or the list's
 * suggestions (the screen reports a different event for each).
 */
enum class ProductSourceType {
    SEARCH,
    SUGGESTIONS,
}
