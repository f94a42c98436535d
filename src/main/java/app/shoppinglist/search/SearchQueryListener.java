package app.shoppinglist.search;

/**
 * The search-to-add screen as its product rows know it (SearchProductsToAddShoppingListFragment):
 * a tap on a row reaches it through AddToListClickListener.
 */
public interface SearchQueryListener {
}
